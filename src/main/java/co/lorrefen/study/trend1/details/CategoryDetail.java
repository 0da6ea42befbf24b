package co.lorrefen.study.trend1.details;

import java.util.List;

/**
 * One node of the category tree. hasChild greater than 0 means children holds the next level.
 */
public class CategoryDetail {
    private String id;
    private String categoryName;
    private int hasChild;
    private List<CategoryDetail> children;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getHasChild() {
        return hasChild;
    }

    public List<CategoryDetail> getChildren() {
        return children;
    }
}
