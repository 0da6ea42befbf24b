/*
 * Holds a category's id and display name, read through getters and never changed after filling.
 */
package co.lorrefen.study.trend1.details;

/**
 * One support-ticket category.
 */
public class TicketCategoryDetail {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
