package co.lorrefen.study.trend1.type;

/**
 * Where a banner tap leads, as sent by the server in "redirectType": a course, or an outside URL.
 */
public enum RedirectType {
    REDIRECT_TO_COURSE(1),
    REDIRECT_TO_URL(2);

    private final int type;

    RedirectType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
