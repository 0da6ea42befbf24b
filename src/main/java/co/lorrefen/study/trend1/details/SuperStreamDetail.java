/*
 * Plain bean that groups a list of StreamDetail entries under an id and a name, with a selection
 * flag. Every field starts null until its setter is called.
 */
package co.lorrefen.study.trend1.details;

import java.util.List;

public class SuperStreamDetail {
    private String id;
    /**
     * The selection state is stored as text, not a boolean, and is never parsed here.
     */
    private String isSelected;
    private List<StreamDetail> streams;
    private String superStreamName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuperStreamName() {
        return superStreamName;
    }

    public void setSuperStreamName(String superStreamName) {
        this.superStreamName = superStreamName;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public List<StreamDetail> getStreams() {
        return streams;
    }

    /**
     * The list reference is stored as given, so the caller's later changes to that list show
     * through getStreams.
     */
    public void setStreams(List<StreamDetail> streams) {
        this.streams = streams;
    }
}
