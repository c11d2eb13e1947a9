package com.tellebex.models.places;

import unnamed.adh;
import unnamed.adj;

public class Geometry {

    @adh
    @adj(a = "location")
    public Location location;
}
