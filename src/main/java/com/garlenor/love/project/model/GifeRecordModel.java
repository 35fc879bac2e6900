/*
 * Declares an empty model class that holds no state or behaviour.
 */
package com.garlenor.love.project.model;

public class GifeRecordModel {
}
