/*
 * Abstract base requiring each subclass to name its model key through getModelKeyName.
 */
package com.velvozo.model;

public abstract class BaseModel {

    public abstract String getModelKeyName();
}
