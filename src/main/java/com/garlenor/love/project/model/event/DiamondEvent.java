/*
 * Mutable holder for one diamond total stored as text rather than as a number, exposed as a public
 * field and through accessors.
 */
package com.garlenor.love.project.model.event;

public class DiamondEvent {

    public String totalDiamond;

    public DiamondEvent(String totalDiamond) {
        this.totalDiamond = totalDiamond;
    }

    public String getTotalDiamond() {
        return totalDiamond;
    }

    public void setTotalDiamond(String totalDiamond) {
        this.totalDiamond = totalDiamond;
    }
}
