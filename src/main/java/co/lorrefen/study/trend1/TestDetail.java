package co.lorrefen.study.trend1;

/**
 * One question of an online test. The question, option, image and answer fields come from the
 * server; userAnswer ("A".."E") and attempt are kept on the device while the test runs.
 */
public class TestDetail {
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String optionE;
    private String questionImg;
    private String optionAImg;
    private String optionBImg;
    private String optionCImg;
    private String optionDImg;
    private String optionEImg;
    private String solution;
    private String solutionImg;
    /**
     * The right option letter. Public because the result counting in TestAdapter reads it directly.
     */
    public String answer;
    private String userAnswer;
    private boolean attempt;

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getOptionE() {
        return optionE;
    }

    public String getQuestionImg() {
        return questionImg;
    }

    public String getOptionAImg() {
        return optionAImg;
    }

    public String getOptionBImg() {
        return optionBImg;
    }

    public String getOptionCImg() {
        return optionCImg;
    }

    public String getOptionDImg() {
        return optionDImg;
    }

    public String getOptionEImg() {
        return optionEImg;
    }

    public String getSolution() {
        return solution;
    }

    public String getSolutionImg() {
        return solutionImg;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isAttempt() {
        return attempt;
    }

    public void setAttempt(boolean attempt) {
        this.attempt = attempt;
    }
}
