/*
 * Fixed detection levels, each carrying four float thresholds that can be read through public
 * fields or getters.
 */
package liveness.type;

import java.io.Serializable;

/**
 * Detection difficulty levels.
 */

public enum Difficulty implements Serializable {
    /**
     * faceRatio is 0.6 at every level, while blinkRatio, minAngle and maxAngle all rise from EASY
     * to HELL; for example, minAngle goes from 3 to 20 and maxAngle from 10 to 17.
     */
    EASY("easy",.6f,.15f,3f,10f) ,
    NORMAL("normal",.6f,.2f,10f,12.5f),
    HARD("hard",.6f,.4f,15f,14.5f),
    HELL("hell",.6f,.5f,20f,17f);

    public float getFaceRatio() {
        return faceRatio;
    }

    public float getBlinkRatio() {
        return blinkRatio;
    }

    public float getMinAngle() {
        return minAngle;
    }

    public float getMaxAngle() {
        return maxAngle;
    }
    public float faceRatio;
    public float blinkRatio;
    public float minAngle;
    public float maxAngle;


    Difficulty(String name, float faceRatio, float blinkRatio, float minAngle, float maxAngle){
        this.faceRatio= faceRatio;
        this.blinkRatio= blinkRatio;
        this.minAngle= minAngle;
        this.maxAngle= maxAngle;
    }

}
