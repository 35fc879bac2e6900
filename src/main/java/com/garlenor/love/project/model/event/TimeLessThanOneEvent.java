/*
 * Carries no state, so only the class of an instance conveys anything.
 */
package com.garlenor.love.project.model.event;

public class TimeLessThanOneEvent {


}
