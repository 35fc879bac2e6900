/*
 * Liveness motions with fixed integer values, plus a tip and a sound id that are attached at
 * runtime.
 */
package liveness.type;

import java.io.Serializable;

public enum Motion implements Serializable {
    NO_POSE(0) ,
    OPEN_MOUTH(1),
    SHAKE_HEAD(2),
    NOD_HEAD(3),
    BLINK(4) ;

    public String tip;

    /**
     * Enum constants are single shared instances, so setSoundId and setTip change what every
     * holder of that constant sees; both setters return the constant so calls can be chained.
     */
    public int value,soundId;

    Motion(int num){
        value=num;
    }

    public Motion setSoundId(int id){
        soundId= id;
        return this;
    }

    public Motion setTip(String mTip){
        tip=mTip;
        return this;
    }

    public int getValue(){
        return value;
    }

    @Override
    public String toString() {
        return "LFLivenessMotion{" +
                "value=" + value +
                ", tip='" + tip + '\'' +
                ", soundID=" + soundId +
                '}';
    }
}
