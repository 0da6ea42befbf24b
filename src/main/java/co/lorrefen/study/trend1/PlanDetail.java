/*
 * Plain data holder for one package plan: string ids, amounts, names and a day value, plus a
 * boolean selection flag. It has getters and setters with no validation or conversion.
 */
package co.lorrefen.study.trend1;

public class PlanDetail {

    private String coursePackageId;
    private String courseId;
    private String packageOptionId;
    /**
     * Kept as text, so anything doing arithmetic must parse it itself.
     */
    private String amount;
    private String packagePlanName;
    private String packageDisplayName;
    /**
     * Also stored as text, with no numeric check.
     */
    private String packageDay;
    /**
     * Separate from amount; nothing here enforces any relation between the two.
     */
    private String strikeoutAmount;
    /**
     * Defaults to false until setSelected is called.
     */
    private boolean isSelected;

    public String getCoursePackageId() {
        return coursePackageId;
    }
    public void setCoursePackageId(String coursePackageId) {
        this.coursePackageId = coursePackageId;
    }
    public String getCourseId() {
        return courseId;
    }
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
    public String getPackageOptionId() {
        return packageOptionId;
    }
    public void setPackageOptionId(String packageOptionId) {
        this.packageOptionId = packageOptionId;
    }
    public String getAmount() {
        return amount;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public String getPackagePlanName() {
        return packagePlanName;
    }
    public void setPackagePlanName(String packagePlanName) {
        this.packagePlanName = packagePlanName;
    }

    public String getPackageDisplayName() {
        return packageDisplayName;
    }
    public void setPackageDisplayName(String packageDisplayName) {
        this.packageDisplayName = packageDisplayName;
    }

    public String getPackageDay() {
        return packageDay;
    }

    public void setPackageDay(String packageDay) {
        this.packageDay = packageDay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The isSelected()/setSelected pair follows bean naming, which gives a property named
     * "selected" rather than "isSelected".
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStrikeoutAmount() {
        return strikeoutAmount;
    }

    public void setStrikeoutAmount(String strikeoutAmount) {
        this.strikeoutAmount = strikeoutAmount;
    }
}
