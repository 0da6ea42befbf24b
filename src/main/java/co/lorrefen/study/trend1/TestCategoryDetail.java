package co.lorrefen.study.trend1;

import java.io.Serializable;

/**
 * Result of one subject block of a test: its name, question count and the correct and wrong
 * answers given in it. Serializable because a list of these travels in an Intent extra.
 */
public class TestCategoryDetail implements Serializable {
    private String category;
    private int questionsNo;
    private int correct;
    private int wrong;

    public TestCategoryDetail(String category, int questionsNo, int correct, int wrong) {
        this.category = category;
        this.questionsNo = questionsNo;
        this.correct = correct;
        this.wrong = wrong;
    }

    public String getCategory() {
        return category;
    }

    public int getQuestionsNo() {
        return questionsNo;
    }

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }
}
