/*
 * Declares a class with no fields or methods of its own.
 */
package com.garlenor.love.project.model.data;

public class ThirdPartyData {
}
