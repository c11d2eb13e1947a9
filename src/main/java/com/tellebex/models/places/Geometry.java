/*
 * Gson model holding the "location" object of a place's JSON "geometry" entry.
 */
package com.tellebex.models.places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {

    @Expose
    @SerializedName("location")
    public Location location;
}
