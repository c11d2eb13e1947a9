/*
 * Builds one log of cell-tower records, each tagged with the given cellIdentifier and sharing the
 * mcc and mnc parsed from the network operator string. With coarse location permission and more
 * than one reported neighbour, each neighbour with a known cell id becomes a record. Otherwise, or
 * when no neighbour has a known id, a single record is filled from DeviceInfoCollector for the
 * serving cell. Each field is set in its own try block, so a failing getter leaves a placeholder
 * instead of dropping the record. A CellInfoLogsDTO is built in the finally block, so it is
 * returned even when collection fails.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.belrefen.android.sdk.utils.helper.AppHelper;
import com.belrefen.android.sdk.utils.helper.PermissionHelper;
import com.belrefen.android.sdk.utils.models.CellInfoDTO;
import com.belrefen.android.sdk.utils.models.CellInfoLogsDTO;

import java.util.ArrayList;
import java.util.List;

public class CellInfoCollector {

	public static CellInfoLogsDTO collectCellInfo(Context context, String cellIdentifier){
		
		CellInfoLogsDTO cellInfoLogs = null;
		
		// Final and declared before the try, so the finally block can hand over whatever records
		// were added before a failure.
		final ArrayList <CellInfoDTO> cellList = new ArrayList <CellInfoDTO>();

		try {
	            	TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE); 

	            	// These placeholders remain when the operator string is null or has three or
	            	// fewer characters.
	            	String mcc = "000";
	            	String mnc = "000";

	            	String networkOperator = tm.getNetworkOperator();
	            	// The operator string is mcc followed by mnc, so "310260" splits into mcc
	            	// "310" and mnc "260". More than three characters are needed for the mnc to be
	            	// non-empty.
	            	if (networkOperator != null && networkOperator.length() > 3) {
	            		mcc = networkOperator.substring(0, 3);
	            		mnc = networkOperator.substring(3);
	            	}

	            	List<NeighboringCellInfo> neighbours = null;

	            	// Without the permission, neighbours stays null and the serving-cell branch
	            	// below is taken.
	            	if (PermissionHelper.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
	            		neighbours = tm.getNeighboringCellInfo();
	            	}

	            	// A list with exactly one neighbour is handled like no list at all, so only a
	            	// serving-cell record is written.
	            	if ((neighbours != null) && (neighbours.size() > 1)){

	            		// Tracks whether any neighbour passed the cell-id filter, so a list whose
	            		// entries all report unknown ids still yields the fallback record.
	            		boolean neighbourAdded = false;

	            		for (NeighboringCellInfo neighbour: neighbours) {
	            			// Neighbours reporting UNKNOWN_CID are skipped entirely and add no
	            			// record.
	            			if (neighbour.getCid() != NeighboringCellInfo.UNKNOWN_CID){
	            				CellInfoDTO cellInfo = new CellInfoDTO();

	            				String rssiText = "Unknown RSSI";

	            				try {
									int rssi = neighbour.getRssi();
									// 99 is the unknown value; other values map linearly, so 15
									// becomes 15*2-113 = -83 dBm.
									if (rssi != 99) {
										rssiText = String.valueOf((rssi * 2 - 113)) + " dBm"; //Convert what android gives to std rssi
									}
								} catch (Exception e) {
								}

								cellInfo.setCellIdentifier(cellIdentifier);
	            				try {
									cellInfo.setCellId(String.valueOf(neighbour.getCid()));
								} catch (Exception e) {
									cellInfo.setCellId("0");
								}
	            				try {
									cellInfo.setLac(String.valueOf(neighbour.getLac()));
								} catch (Exception e) {
									cellInfo.setLac("0");
								}
	            				try {
									cellInfo.setNetworkType(String.valueOf(neighbour.getNetworkType()));
								} catch (Exception e) {
									cellInfo.setNetworkType("0");
								}
	            				try {
									cellInfo.setPsc(String.valueOf(neighbour.getPsc()));
								} catch (Exception e) {
									cellInfo.setPsc("0");
								}
	            				try {
									cellInfo.setRssi(rssiText);
								} catch (Exception e) {
									cellInfo.setRssi("0");
								}
	            				// mcc and mnc were parsed once above, so every neighbour record
	            				// carries the same operator codes.
	            				try {
									cellInfo.setMcc(mcc);
								} catch (Exception e) {
									cellInfo.setMcc("0");
								}
	            				try {
									cellInfo.setMnc(mnc);
								} catch (Exception e) {
									cellInfo.setMnc("0");
								}
	            				// Each record takes its own pair of timestamps at the moment it is
	            				// built.
	            				try {
									cellInfo.setCellLongTimestamp(AppHelper.getLongTimestamp());
								} catch (Exception e) {
									cellInfo.setCellLongTimestamp(0);
								}
	            				try {
									cellInfo.setCellTxtTimestamp(AppHelper.getTextTimestamp());
								} catch (Exception e) {
									cellInfo.setCellTxtTimestamp("0");
								} 

								cellList.add(cellInfo);	
	            				neighbourAdded = true;
	            			}
	            		}

	            		// The empty then-branch keeps the neighbour records already added; only
	            		// the else branch builds a fallback.
	            		if (neighbourAdded){
	            		} else { //No Neighbors Information
	            			
	            			// Fallback record for the serving cell, read through
	            			// DeviceInfoCollector instead of from the neighbour list.
	            			CellInfoDTO cellInfo = new CellInfoDTO();

							cellInfo.setCellIdentifier(cellIdentifier);
            				try {
								cellInfo.setCellId(DeviceInfoCollector.getCellId(context));
							} catch (Exception e) {
								cellInfo.setCellId("0");
							}
            				try {
								cellInfo.setLac(DeviceInfoCollector.getLac(context));
							} catch (Exception e) {
								cellInfo.setLac("0");
							}
            				try {
								cellInfo.setNetworkType(DeviceInfoCollector.getNetworkType(context));
							} catch (Exception e) {
								cellInfo.setNetworkType("0");
							}
            				try {
								cellInfo.setPsc(DeviceInfoCollector.getPsc(context));
							} catch (Exception e) {
								cellInfo.setPsc("0");
							}
            				try {
								// Unlike the neighbour loop, a failure here sets the RSSI to N/A
								// rather than Unknown RSSI.
								int rssi = DeviceInfoCollector.getSignalStrength(context);
								String rssiText = "Unknown RSSI";
								if (rssi != 99) {
									rssiText = String.valueOf((rssi * 2 - 113)) + " dBm"; //Convert what android gives to std rssi
								}
								cellInfo.setRssi(rssiText);
							} catch (Exception e) {
								cellInfo.setRssi("N/A");
							}
            				try {
								cellInfo.setMcc(mcc);
							} catch (Exception e) {
								cellInfo.setMcc("0");
							}
            				try {
								cellInfo.setMnc(mnc);
							} catch (Exception e) {
								cellInfo.setCellId("0");
							}
            				try {
								cellInfo.setCellLongTimestamp(AppHelper.getLongTimestamp());
							} catch (Exception e) {
								cellInfo.setCellId("0");
							}
            				try {
								cellInfo.setCellTxtTimestamp(AppHelper.getTextTimestamp());
							} catch (Exception e) {
								cellInfo.setCellId("0");
							}

							cellList.add(cellInfo);
	            		}
	            	} else { // No NB defined

            			// Builds the same serving-cell record as the fallback above, used when no
            			// neighbour list was obtained or it had fewer than two entries.
            			CellInfoDTO cellInfo = new CellInfoDTO();

						cellInfo.setCellIdentifier(cellIdentifier);
            			try {
							cellInfo.setCellId(DeviceInfoCollector.getCellId(context));
						} catch (Exception e) {
							cellInfo.setCellId("0");
						}
            			try {
							cellInfo.setLac(DeviceInfoCollector.getLac(context));
						} catch (Exception e) {
							cellInfo.setLac("0");
						}
            			try {
							cellInfo.setNetworkType(DeviceInfoCollector.getNetworkType(context));
						} catch (Exception e) {
							cellInfo.setNetworkType("0");
						}
            			try {
							cellInfo.setPsc(DeviceInfoCollector.getPsc(context));
						} catch (Exception e) {
							cellInfo.setPsc("0");
						}
            			try {
							int rssi = DeviceInfoCollector.getSignalStrength(context);
							String rssiText = "Unknown RSSI";
							if (rssi != 99) {
								rssiText = String.valueOf((rssi * 2 - 113)) + " dBm"; //Convert what android gives to std rssi
							}
							cellInfo.setRssi(rssiText);
						} catch (Exception e) {
							cellInfo.setRssi("N/A");
						}
            			try {
							cellInfo.setMcc(mcc);
						} catch (Exception e) {
							cellInfo.setMcc("0");
						}
            			try {
							cellInfo.setMnc(mnc);
						} catch (Exception e) {
							cellInfo.setCellId("0");
						}
            			try {
							cellInfo.setCellLongTimestamp(AppHelper.getLongTimestamp());
						} catch (Exception e) {
							cellInfo.setCellId("0");
						}
            			try {
							cellInfo.setCellTxtTimestamp(AppHelper.getTextTimestamp());
						} catch (Exception e) {
							cellInfo.setCellId("0");
						}

            			cellList.add(cellInfo);
	            	}
		} catch (Exception e) {
            Log.d("OpenBack", "Error cih100 " +e.toString());
        } finally {
			// Runs on success and failure alike, so callers always receive a log object holding
			// the records gathered up to any exception.
			cellInfoLogs = new CellInfoLogsDTO();

			try {cellInfoLogs.setCellList(cellList);} catch (Exception ex) {Log.d("OpenBack", "Error cih101 " +ex.toString());}		
		}

		return cellInfoLogs;
	}
}
