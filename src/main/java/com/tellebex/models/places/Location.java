package com.tellebex.models.places;

import unnamed.adh;
import unnamed.adj;

public class Location {
    @adh
    @adj(a = "lat")
    public double lat;
    @adh
    @adj(a = "lng")
    public double lng;
}
