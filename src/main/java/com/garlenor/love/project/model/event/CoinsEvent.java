/*
 * Mutable holder for one coin total kept as text rather than as a number, exposed as a public
 * field and through a getter and setter.
 */
package com.garlenor.love.project.model.event;

public class CoinsEvent {

    public String totalCoins;

    public CoinsEvent(String totalCoins) {
        this.totalCoins = totalCoins;
    }

    public String getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(String totalCoins) {
        this.totalCoins = totalCoins;
    }
}
