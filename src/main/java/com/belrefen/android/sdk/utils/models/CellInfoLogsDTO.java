/*
 * Wraps a list of CellInfoDTO readings for serialization. The constructor starts the list empty;
 * the setter and getter pass the same list reference in and out, so callers and this object share
 * it.
 */
package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class CellInfoLogsDTO implements Serializable {

    private static final long serialVersionUID = 3631857864025790456L;
    private
    ArrayList<CellInfoDTO> CellList;

    public CellInfoLogsDTO() {
        this.CellList = new ArrayList<>();
    }

    @Keep
    public void setCellList(ArrayList<CellInfoDTO> cellList) {
        CellList = cellList;
    }

    @Keep
    public ArrayList<CellInfoDTO> getCellList() {
        return CellList;
    }
}
