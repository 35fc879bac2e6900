package liveness.type;

import java.io.Serializable;

/**
 * single image or multiple images
 */

public enum ImageMode implements Serializable {
    SINGLE_IMAGE("singleImg"),
    MULTI_IMAGE("multiImg");

    /**
     * The name argument is ignored; no field holds it.
     */
    ImageMode(String name){

    }
}
