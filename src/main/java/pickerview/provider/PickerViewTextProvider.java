package pickerview.provider;

/**
 * Implemented by items to give the text a picker shows for them.
 */
public interface PickerViewTextProvider {


    //Gets options' text to show
    String getPickerViewText();
}
