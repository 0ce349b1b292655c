package ui;

/**
 * The languages offered by the pickers, in the sorted order of the flag files under
 * assets/flags. Entry 0 is auto detection, marked by a single space as its codes.
 */
public final class LanguageData {
    public static String[] names = {"Auto Detect", "English", "Hindi", "Spanish", "French", "German", "Italian",
            "Portuguese", "Russian", "Japanese", "Korean", "Chinese", "Arabic", "Bengali"};
    public static String[] codes = {" ", "en", "hi", "es", "fr", "de", "it", "pt", "ru", "ja", "ko", "zh", "ar", "bn"};
    public static String[] speechCodes = {" ", "en-US", "hi-IN", "es-ES", "fr-FR", "de-DE", "it-IT", "pt-PT", "ru-RU",
            "ja-JP", "ko-KR", "zh-CN", "ar-SA", "bn-IN"};
}
