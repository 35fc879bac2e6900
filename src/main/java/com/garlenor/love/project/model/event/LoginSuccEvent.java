/*
 * Has no fields, so an instance signals only by its type.
 */
package com.garlenor.love.project.model.event;

public class LoginSuccEvent {
}
