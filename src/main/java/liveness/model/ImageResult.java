/*
 * Serializable holder for the bytes of one detection result image, exposed both as a public field
 * and through a getter.
 */
package liveness.model;

import liveness.type.Motion;

import java.io.Serializable;

/**
 * Image data of one detection result.
 */

public class ImageResult implements Serializable {
    public byte[] imageData;

    public ImageResult(byte[] imageData,Motion motion){
        this.imageData=imageData;
    }
    public byte[] getImageData() {
        return imageData;
    }

}
