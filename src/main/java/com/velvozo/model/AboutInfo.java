/*
 * API response model whose about field carries the About body.
 */
package com.velvozo.model;

public class AboutInfo extends VelvozoApiModel {
    public About about;
}
