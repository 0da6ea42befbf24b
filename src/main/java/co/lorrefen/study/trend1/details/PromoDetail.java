package co.lorrefen.study.trend1.details;

/**
 * A validated promo code. promoType matches PromoType.getType(): a fixed promo uses promoValue,
 * a percentage promo uses promoPercentage.
 */
public class PromoDetail {
    private String id;
    private int promoType;
    private float promoValue;
    private float promoPercentage;

    public String getId() {
        return id;
    }

    public int getPromoType() {
        return promoType;
    }

    public float getPromoValue() {
        return promoValue;
    }

    public float getPromoPercentage() {
        return promoPercentage;
    }
}
