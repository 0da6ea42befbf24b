/*
 * Fixed values shared across the app: a folder name, two file extensions, a page size, timing
 * values whose units the trailing comments give, and an integer key.
 */
package co.lorrefen.study.trend1.util;

public class Constant {
    public static final String HIDDEN_FOLDER_NAME = ".JordanV19";
    public static final String VIDEO_EXTENSION = ".doc";
    public static final String PDF_EXTENSION = ".mp3";
    public static final int pageItemSize = 10;
    public static final int defaultFlashingMobileNumberWaitingTime = 1; //Second
    public static final int otpWaitingTime = 60; //Second
    public static final int splashScreenWaitingTime = 2500; //Millisecond
    public static final int CipherKey = 10;
}
