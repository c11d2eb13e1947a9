/*
 * Gson model of a JSON coordinate pair; a missing "lat" or "lng" leaves 0.0.
 */
package com.tellebex.models.places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {
    @Expose
    @SerializedName("lat")
    public double lat;
    @Expose
    @SerializedName("lng")
    public double lng;
}
