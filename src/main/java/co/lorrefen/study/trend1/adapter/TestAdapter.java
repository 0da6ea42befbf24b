/*
 * Shows multiple-choice questions one per page in a ViewPager, and computes test results from the
 * same list of TestDetail items. instantiateItem builds each page: it renders question and option
 * text through LatexWebView and loads images with Picasso. In test mode it wires option clicks
 * that record one answer per question; in solution mode it marks the correct and chosen options
 * and shows the solution. Clicks write userAnswer and the attempt flag into the shared TestDetail
 * objects, and the counting and scoring methods read those fields back. setViewSolutionMode
 * redraws every page, because getItemPosition always returns POSITION_NONE.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.TestDetail;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.views.widget.LatexWebView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pager adapter whose page keys are the inflated page Views. The same instance also gives the
 * attempt, correct, wrong, score and accuracy figures for the list it displays.
 */
public class TestAdapter extends PagerAdapter {
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Items are changed in place when an option is picked, so anyone holding this list sees the
     * user's answers without a callback.
     */
    public List<TestDetail> testDetailList;
    /**
     * Read only while a page is built. Assigning it directly leaves existing pages unchanged until
     * they are rebuilt; setViewSolutionMode also triggers the redraw.
     */
    public boolean isViewSolutionMode;
    /**
     * Each flag turns its feature on only when it equals "1"; any other value turns it off.
     */
    private String supportAdvance,supportNegativeMarking;
    /**
     * Amount subtracted for each wrong answer in getScore and getAccuracy, applied only when
     * supportNegativeMarking is "1".
     */
    private float negativeMark;
    public TestAdapter(Context context, List<TestDetail> testDetailList, String supportAdvance,String supportNegativeMarking,float negativeMark) {
        this.context = context;
        this.testDetailList=testDetailList;
        this.supportAdvance=supportAdvance;
        this.supportNegativeMarking=supportNegativeMarking;
        this.negativeMark=negativeMark;
        // Created once from the context and reused for every page inflation.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is read live, so a change in its size only reaches the pager after
        // notifyDataSetChanged.
        return testDetailList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page View itself as the key, so the pager's page and its key
        // are one object.
        return view.equals(o);
    }

    /**
     * No pager state is kept; every page is rebuilt from testDetailList, which already holds the
     * answers.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the View returned by instantiateItem, so the cast always holds for keys
        // made here.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every item as gone makes the pager destroy and re-create all pages on
        // notifyDataSetChanged, so a mode switch repaints pages that are already visible.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Not attached during inflation because the page is added to the container explicitly at
        // the end of this method.
        final View view = layoutInflater.inflate(R.layout.item_test, container, false);
        LatexWebView questionTextView=view.findViewById(R.id.questionTextView);
        ImageView questionImageView=view.findViewById(R.id.questionImageView);

        LinearLayout optionALayout=view.findViewById(R.id.optionALayout);
        LatexWebView optionATextView=view.findViewById(R.id.optionATextView);
        ImageView optionAImageView=view.findViewById(R.id.optionAImageView);

        LinearLayout optionBLayout=view.findViewById(R.id.optionBLayout);
        LatexWebView optionBTextView=view.findViewById(R.id.optionBTextView);
        ImageView optionBImageView=view.findViewById(R.id.optionBImageView);


        LinearLayout optionCLayout=view.findViewById(R.id.optionCLayout);
        LatexWebView optionCTextView=view.findViewById(R.id.optionCTextView);
        ImageView optionCImageView=view.findViewById(R.id.optionCImageView);

        LinearLayout optionDLayout=view.findViewById(R.id.optionDLayout);
        LatexWebView optionDTextView=view.findViewById(R.id.optionDTextView);
        ImageView optionDImageView=view.findViewById(R.id.optionDImageView);

        LinearLayout optionELayout=view.findViewById(R.id.optionELayout);
        LatexWebView optionETextView=view.findViewById(R.id.optionETextView);
        ImageView optionEImageView=view.findViewById(R.id.optionEImageView);

        LinearLayout solutionLinearLayout=view.findViewById(R.id.solutionLinearLayout);
        // Hidden by default; only solution mode with a non-null solution makes it visible again.
        solutionLinearLayout.setVisibility(View.GONE);

        LatexWebView solutionTextView=view.findViewById(R.id.solutionTextView);
        ImageView solutionImageView=view.findViewById(R.id.solutionImageView);

        // Final so the click listeners below can capture it. Each listener writes to this list
        // item, not to a copy.
        final TestDetail testDetail= testDetailList.get(position);
        questionTextView.renderData(testDetail.getQuestion());
        optionATextView.renderData(testDetail.getOptionA());
        optionBTextView.renderData(testDetail.getOptionB());
        optionCTextView.renderData(testDetail.getOptionC());
        optionDTextView.renderData(testDetail.getOptionD());
        optionETextView.renderData(testDetail.getOptionE());

        // Only the visibility of option E depends on the flag; its text and image are still loaded
        // into the hidden layout.
        optionELayout.setVisibility(supportAdvance.equals("1")?View.VISIBLE:View.GONE);

        // The attempted flag is set here for a stored answer, and by an option click as soon as
        // an answer is picked. Either way it locks further clicks.
        if(ObjectUtil.notNull(testDetail.getUserAnswer())){
            testDetail.setAttempt(true);
            // Highlights the stored choice in blue and every other option in gray. A value other
            // than A to E leaves all backgrounds as inflated.
            switch (testDetail.getUserAnswer()){
                case "A":
                    optionALayout.setBackgroundResource(R.drawable.blue_border_box);
                    optionBLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionCLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionDLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionELayout.setBackgroundResource(R.drawable.gray_border_box);
                    break;
                case "B":
                    optionALayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionBLayout.setBackgroundResource(R.drawable.blue_border_box);
                    optionCLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionDLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionELayout.setBackgroundResource(R.drawable.gray_border_box);
                    break;
                case "C":
                    optionALayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionBLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionCLayout.setBackgroundResource(R.drawable.blue_border_box);
                    optionDLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionELayout.setBackgroundResource(R.drawable.gray_border_box);
                    break;
                case "D":
                    optionALayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionBLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionCLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionDLayout.setBackgroundResource(R.drawable.blue_border_box);
                    optionELayout.setBackgroundResource(R.drawable.gray_border_box);
                    break;
                case "E":
                    optionALayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionBLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionCLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionDLayout.setBackgroundResource(R.drawable.gray_border_box);
                    optionELayout.setBackgroundResource(R.drawable.blue_border_box);
                    break;
            }
        }

        // Image URLs are QUESTION_IMAGE_HOST followed by the stored image name. A null name hides
        // the ImageView so the page keeps no empty image space.
        if(ObjectUtil.notNull(testDetail.getQuestionImg())){
            questionImageView.setVisibility(View.VISIBLE);
            Picasso.get().load(UserFunction.QUESTION_IMAGE_HOST +testDetail.getQuestionImg()).into(questionImageView);
        }else{
            questionImageView.setVisibility(View.GONE);
        }
        // The same show-and-load or hide rule repeats for each option image.
        if(ObjectUtil.notNull(testDetail.getOptionAImg())){
            optionAImageView.setVisibility(View.VISIBLE);
            Picasso.get().load(UserFunction.QUESTION_IMAGE_HOST +testDetail.getOptionAImg()).into(optionAImageView);
        }else{
            optionAImageView.setVisibility(View.GONE);
        }
        if(ObjectUtil.notNull(testDetail.getOptionBImg())){
            optionBImageView.setVisibility(View.VISIBLE);
            Picasso.get().load(UserFunction.QUESTION_IMAGE_HOST +testDetail.getOptionBImg()).into(optionBImageView);
        }else{
            optionBImageView.setVisibility(View.GONE);
        }

        if(ObjectUtil.notNull(testDetail.getOptionCImg())){
            optionCImageView.setVisibility(View.VISIBLE);
            Picasso.get().load(UserFunction.QUESTION_IMAGE_HOST +testDetail.getOptionCImg()).into(optionCImageView);
        }else{
            optionCImageView.setVisibility(View.GONE);
        }

        if(ObjectUtil.notNull(testDetail.getOptionDImg())){
            optionDImageView.setVisibility(View.VISIBLE);
            Picasso.get().load(UserFunction.QUESTION_IMAGE_HOST +testDetail.getOptionDImg()).into(optionDImageView);
        }else{
            optionDImageView.setVisibility(View.GONE);
        }

        // Option E's image is loaded even when the option E row is hidden by supportAdvance.
        if(ObjectUtil.notNull(testDetail.getOptionEImg())){
            optionEImageView.setVisibility(View.VISIBLE);
            Picasso.get().load(UserFunction.QUESTION_IMAGE_HOST +testDetail.getOptionEImg()).into(optionEImageView);
        }else{
            optionEImageView.setVisibility(View.GONE);
        }

        // Test mode: option rows become clickable; solution mode installs no listeners, so taps
        // there do nothing.
        if(!isViewSolutionMode){
            optionALayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first pick is final. After a tap on B, attempt is true, so a later tap
                    // on C changes nothing and userAnswer stays "B".
                    if(!testDetail.isAttempt()){
                        optionALayout.setBackgroundResource(R.drawable.blue_border_box);
                        optionBLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionCLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionDLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionELayout.setBackgroundResource(R.drawable.gray_border_box);
                        testDetail.setUserAnswer("A");
                        testDetail.setAttempt(true);
                    }

                }
            });
            // Same rule as option A: highlight B, record "B", lock the question.
            optionBLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!testDetail.isAttempt()){
                        optionALayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionBLayout.setBackgroundResource(R.drawable.blue_border_box);
                        optionCLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionDLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionELayout.setBackgroundResource(R.drawable.gray_border_box);
                        testDetail.setUserAnswer("B");
                        testDetail.setAttempt(true);
                    }
                }
            });
            // Same rule for C.
            optionCLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!testDetail.isAttempt()){
                        optionALayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionBLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionCLayout.setBackgroundResource(R.drawable.blue_border_box);
                        optionDLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionELayout.setBackgroundResource(R.drawable.gray_border_box);
                        testDetail.setUserAnswer("C");
                        testDetail.setAttempt(true);
                    }
                }
            });
            // Same rule for D.
            optionDLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!testDetail.isAttempt()){
                        optionALayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionBLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionCLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionDLayout.setBackgroundResource(R.drawable.blue_border_box);
                        optionELayout.setBackgroundResource(R.drawable.gray_border_box);
                        testDetail.setUserAnswer("D");
                        testDetail.setAttempt(true);
                    }
                }
            });
            // Same rule for E; it can only be tapped when its row is visible, that is when
            // supportAdvance is "1".
            optionELayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!testDetail.isAttempt()){
                        optionALayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionBLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionCLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionDLayout.setBackgroundResource(R.drawable.gray_border_box);
                        optionELayout.setBackgroundResource(R.drawable.blue_border_box);
                        testDetail.setUserAnswer("E");
                        testDetail.setAttempt(true);
                    }
                }
            });
        }else{

            // Resets all rows to gray, clearing the blue highlight the stored-answer block above
            // may have set, before the result markings are applied.
            optionALayout.setBackgroundResource(R.drawable.gray_border_box);
            optionBLayout.setBackgroundResource(R.drawable.gray_border_box);
            optionCLayout.setBackgroundResource(R.drawable.gray_border_box);
            optionDLayout.setBackgroundResource(R.drawable.gray_border_box);
            optionELayout.setBackgroundResource(R.drawable.gray_border_box);
            // Marks results only for questions that have both the attempt flag and a stored
            // answer; all other questions go to the unanswered branch.
            if(testDetail.isAttempt() && ObjectUtil.notNull(testDetail.getUserAnswer())){
                // A correct answer gives only the matching option the correct background; the
                // other options stay gray.
                if(testDetail.getAnswer().equals(testDetail.getUserAnswer())) {
                    switch (testDetail.getAnswer()) {
                        case "A":
                            optionALayout.setBackgroundResource(R.drawable.test_ans_correct_bg);
                            break;
                        case "B":
                            optionBLayout.setBackgroundResource(R.drawable.test_ans_correct_bg);
                            break;
                        case "C":
                            optionCLayout.setBackgroundResource(R.drawable.test_ans_correct_bg);
                            break;
                        case "D":
                            optionDLayout.setBackgroundResource(R.drawable.test_ans_correct_bg);
                            break;
                        case "E":
                            optionELayout.setBackgroundResource(R.drawable.test_ans_correct_bg);
                            break;
                    }
                }else{
                    // Wrong answer: the correct option is marked first, then the user's choice
                    // gets the wrong background. Example: answer "C" and choice "A" mark C as
                    // correct, A as wrong, and leave B, D and E gray.
                    switch (testDetail.getAnswer()) {
                        case "A":
                            optionALayout.setBackgroundResource(R.drawable.test_ans_correct_bg);
                            break;
                        case "B":
                            optionBLayout.setBackgroundResource(R.drawable.test_ans_correct_bg);
                            break;
                        case "C":
                            optionCLayout.setBackgroundResource(R.drawable.test_ans_correct_bg);
                            break;
                        case "D":
                            optionDLayout.setBackgroundResource(R.drawable.test_ans_correct_bg);
                            break;
                        case "E":
                            optionELayout.setBackgroundResource(R.drawable.test_ans_correct_bg);
                            break;
                    }

                    switch (testDetail.getUserAnswer()) {
                        case "A":
                            optionALayout.setBackgroundResource(R.drawable.test_ans_wrong_bg);
                            break;
                        case "B":
                            optionBLayout.setBackgroundResource(R.drawable.test_ans_wrong_bg);
                            break;
                        case "C":
                            optionCLayout.setBackgroundResource(R.drawable.test_ans_wrong_bg);
                            break;
                        case "D":
                            optionDLayout.setBackgroundResource(R.drawable.test_ans_wrong_bg);
                            break;
                        case "E":
                            optionELayout.setBackgroundResource(R.drawable.test_ans_wrong_bg);
                            break;
                    }

                }
            }else{
                // Unanswered question: only the correct option is marked, with the default-correct
                // background, so it can be told apart from an answered one.
                switch (testDetail.getAnswer()) {
                    case "A":
                        optionALayout.setBackgroundResource(R.drawable.test_ans_correct__default_bg);
                        break;
                    case "B":
                        optionBLayout.setBackgroundResource(R.drawable.test_ans_correct__default_bg);
                        break;
                    case "C":
                        optionCLayout.setBackgroundResource(R.drawable.test_ans_correct__default_bg);
                        break;
                    case "D":
                        optionDLayout.setBackgroundResource(R.drawable.test_ans_correct__default_bg);
                        break;
                    case "E":
                        optionELayout.setBackgroundResource(R.drawable.test_ans_correct__default_bg);
                        break;
                }
            }
            // The solution image is shown only together with solution text; an image without text
            // stays hidden with the section.
            if(ObjectUtil.notNull(testDetail.getSolution())){
                solutionLinearLayout.setVisibility(View.VISIBLE);
                solutionTextView.renderData(testDetail.getSolution());
                if(ObjectUtil.notNull(testDetail.getSolutionImg())){
                    solutionImageView.setVisibility(View.VISIBLE);
                    Picasso.get().load(UserFunction.QUESTION_IMAGE_HOST +testDetail.getSolutionImg()).into(solutionImageView);
                }else{
                    solutionImageView.setVisibility(View.GONE);
                }
            }
        }

        // The page is added to the container here, matching the inflate call that did not attach
        // it.
        container.addView(view, 0);
        return view;
    }

    /**
     * Counts items whose attempt flag is true. The flag is set by a click, or when a page is built
     * for an item that already has a stored answer.
     */
    public int getAttemptCount(){
        int count=0;
        for(TestDetail testDetail:testDetailList){
            if(testDetail.isAttempt()){
                count++;
            }
        }
        return count;
    }

    public int getCorrectCount(){
        int count=0;
        for(TestDetail testDetail:testDetailList){
            // A question counts as correct only if it is attempted, both the user answer and the
            // key are non-null, and the two strings are equal.
            if(testDetail.isAttempt() && ObjectUtil.notNull(testDetail.getUserAnswer()) && ObjectUtil.notNull(testDetail.answer) && testDetail.getUserAnswer().equals(testDetail.answer)){
                count++;
            }
        }
        return count;
    }
    public int getWrongCount(){
        int count=0;
        for(TestDetail testDetail:testDetailList){
            // Same checks as getCorrectCount with the equality inverted. An attempted item with a
            // null answer or key is counted neither correct nor wrong.
            if(testDetail.isAttempt() && ObjectUtil.notNull(testDetail.getUserAnswer()) && ObjectUtil.notNull(testDetail.answer) && !testDetail.getUserAnswer().equals(testDetail.answer)){
                count++;
            }
        }
        return count;
    }

    /**
     * Net score: one point per correct answer minus negativeMark per wrong answer. Example: 10
     * correct, 4 wrong and mark 0.25 give 10 − 1 = 9. The result can go below zero.
     */
    public float getScore(){
        float score=0;
        float wrongCount=0;
        for(TestDetail testDetail:testDetailList){
            if(testDetail.isAttempt() && ObjectUtil.notNull(testDetail.getUserAnswer()) && ObjectUtil.notNull(testDetail.answer) && testDetail.getUserAnswer().equals(testDetail.answer)){
                score++;
            }
            if(testDetail.isAttempt() && ObjectUtil.notNull(testDetail.getUserAnswer()) && ObjectUtil.notNull(testDetail.answer) && !testDetail.getUserAnswer().equals(testDetail.answer)){
                wrongCount++;
            }
        }
        // With negative marking off, wrong answers cost nothing, and wrongCount has no effect on
        // the result.
        return supportNegativeMarking.equals("1")?score-(wrongCount*negativeMark):score;
    }
    /**
     * Net score as a percentage of attempted questions. Example: 8 attempted, 6 correct, 2 wrong
     * and mark 0.5 give (6 − 1) × 100 / 8 = 62.5. The result can be negative.
     */
    public float getAccuracy(){
        float score=0;
        float wrongCount=0;
        float attempt=0;
        for(TestDetail testDetail:testDetailList){
            // Every attempted item adds to the divisor, even one that ends up neither correct nor
            // wrong because its answer or key is null.
            if(testDetail.isAttempt()) {
                attempt++;
                if (ObjectUtil.notNull(testDetail.getUserAnswer()) && ObjectUtil.notNull(testDetail.answer) && testDetail.getUserAnswer().equals(testDetail.answer)) {
                    score++;
                }
                if (ObjectUtil.notNull(testDetail.getUserAnswer()) && ObjectUtil.notNull(testDetail.answer) && !testDetail.getUserAnswer().equals(testDetail.answer)) {
                    wrongCount++;
                }
            }
        }
        score=supportNegativeMarking.equals("1")?score-(wrongCount*negativeMark):score;
        // With no attempts it returns 0 rather than dividing by zero.
        return (attempt>0)?(score*100)/attempt:0;
    }

    /**
     * Counts correct answers in the half-open index range from start up to, but not including,
     * end. No negative marking applies. Both bounds must lie within the list, or get throws
     * IndexOutOfBoundsException.
     */
    public int getSubjectWiseResult(int start,int end){
        int count=0;
        for(int i=start;i<end;i++){
            if(testDetailList.get(i).isAttempt() && ObjectUtil.notNull(testDetailList.get(i).getUserAnswer()) && ObjectUtil.notNull(testDetailList.get(i).getAnswer()) && testDetailList.get(i).getUserAnswer().equals(testDetailList.get(i).getAnswer())){
                count++;
            }
        }
        return count;
    }
    /**
     * Wrong-answer count over the same half-open range, with the same null and attempt checks as
     * getWrongCount.
     */
    public int getSubjectWiseWrongResult(int start,int end){
        int count=0;
        for(int i=start;i<end;i++){
            if(testDetailList.get(i).isAttempt() && ObjectUtil.notNull(testDetailList.get(i).getUserAnswer()) && ObjectUtil.notNull(testDetailList.get(i).getAnswer()) && !testDetailList.get(i).getUserAnswer().equals(testDetailList.get(i).getAnswer())){
                count++;
            }
        }
        return count;
    }

    /**
     * Stores the mode, then notifies the pager. Since getItemPosition returns POSITION_NONE, every
     * live page is rebuilt with the new mode.
     */
    public void setViewSolutionMode(boolean viewSolutionMode) {
        isViewSolutionMode = viewSolutionMode;
        notifyDataSetChanged();
    }
}
