package co.lorrefen.study.trend1.type;

/**
 * Kind of a promo code, as sent by the server in "promoType": a fixed amount off, or a percentage
 * of the price.
 */
public enum PromoType {
    FIXED(1),
    PERCENTAGE(2);

    private final int type;

    PromoType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
