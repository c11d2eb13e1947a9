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

/**
 * Builds a log of cell tower records for this device, tagging each record with the caller's cell
 * identifier.
 */
public class CellInfoCollector {

	/**
	 * Never returns null: the finally block always builds the result, so after a failure it holds
	 * only the records added before it, possibly none.
	 */
	public static CellInfoLogsDTO collectCellInfo(Context context, String cellIdentifier){
		
		CellInfoLogsDTO ci = null;
		
		final ArrayList <CellInfoDTO> cl = new ArrayList <CellInfoDTO>();

		try {
	            	TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE); 

	            	// These placeholders stay when the operator code is missing or is only three
	            	// characters long.
	            	String MCC = "000";
	            	String MNC = "000";

	            	String networkOperator = tm.getNetworkOperator();
	            	// The operator string is MCC followed by MNC, so "310260" splits into MCC
	            	// "310" and MNC "260". More than three characters are needed for the MNC to be
	            	// non-empty.
	            	if (networkOperator != null && networkOperator.length() > 3) {
	            		MCC = networkOperator.substring(0, 3);
	            		MNC = networkOperator.substring(3);
	            	}

	            	List<NeighboringCellInfo> NBCellInfo = null;

	            	if (PermissionHelper.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
	            		NBCellInfo = tm.getNeighboringCellInfo();
	            	}

	            	// Neighbour records are used only when more than one neighbour is reported;
	            	// otherwise a single serving-cell record is built below.
	            	if ((NBCellInfo != null) && (NBCellInfo.size() > 1)){

	            		boolean cil = false;

	            		// Neighbours with an unknown cell id are skipped. If every one is skipped,
	            		// one serving-cell record is added instead.
	            		for (NeighboringCellInfo nci: NBCellInfo) {
	            			if (nci.getCid() != NeighboringCellInfo.UNKNOWN_CID){
	            				CellInfoDTO cih = new CellInfoDTO();

	            				String nrssi = "Unknown RSSI";

	            				try {
									int rssi = nci.getRssi();
									// 99 means the level is unknown. Other values map linearly to
									// dBm, so 10 becomes 10*2-113 = -93 dBm.
									if (rssi != 99) {
										nrssi = String.valueOf((rssi * 2 - 113)) + " dBm"; //Convert what android gives to std rssi
									}
								} catch (Exception e) {
								}

								cih.setCellIdentifier(cellIdentifier);
	            				// Each field is set in its own try, so one failing getter leaves a
	            				// placeholder instead of dropping the whole record.
	            				try {
									cih.setCellId(String.valueOf(nci.getCid()));
								} catch (Exception e) {
									cih.setCellId("0");
								}
	            				try {
									cih.setLac(String.valueOf(nci.getLac()));
								} catch (Exception e) {
									cih.setLac("0");
								}
	            				try {
									cih.setNetworkType(String.valueOf(nci.getNetworkType()));
								} catch (Exception e) {
									cih.setNetworkType("0");
								}
	            				try {
									cih.setPsc(String.valueOf(nci.getPsc()));
								} catch (Exception e) {
									cih.setPsc("0");
								}
	            				try {
									cih.setRssi(String.valueOf(nrssi));
								} catch (Exception e) {
									cih.setRssi("0");
								}
	            				try {
									cih.setMcc(String.valueOf(MCC));
								} catch (Exception e) {
									cih.setMcc("0");
								}
	            				try {
									cih.setMnc(String.valueOf(MNC));
								} catch (Exception e) {
									cih.setMnc("0");
								}
	            				try {
									cih.setCellLongTimestamp(AppHelper.getLongTimestamp());
								} catch (Exception e) {
									cih.setCellLongTimestamp(0);
								}
	            				try {
									cih.setCellTxtTimestamp(AppHelper.getTextTimestamp());
								} catch (Exception e) {
									cih.setCellTxtTimestamp("0");
								} 

								cl.add(cih);	
	            				cil = true;
	            			}
	            		}

	            		if (cil){
	            		} else { //No Neighbors Information
	            			
	            			// Stands in for the neighbours when none had a known cell id.
	            			CellInfoDTO cih = new CellInfoDTO();

							cih.setCellIdentifier(cellIdentifier);
            				try {
								cih.setCellId(String.valueOf(DeviceInfoCollector.getCellId(context)));
							} catch (Exception e) {
								cih.setCellId("0");
							}
            				try {
								cih.setLac(String.valueOf(DeviceInfoCollector.getLac2(context)));
							} catch (Exception e) {
								cih.setLac("0");
							}
            				try {
								cih.setNetworkType(String.valueOf(DeviceInfoCollector.getNetworkType2(context)));
							} catch (Exception e) {
								cih.setNetworkType("0");
							}
            				try {
								cih.setPsc(String.valueOf(DeviceInfoCollector.getPsc2(context)));
							} catch (Exception e) {
								cih.setPsc("0");
							}
            				try {
								// Same conversion as for neighbours: 99 stays "Unknown RSSI", and
								// 20 gives -73 dBm.
								int rssi = DeviceInfoCollector.getSignalStrength(context);
								String srssi = "Unknown RSSI";
								if (rssi != 99) {
									srssi = String.valueOf((rssi * 2 - 113)) + " dBm"; //Convert what android gives to std rssi
								}
								cih.setRssi(String.valueOf(srssi));
							} catch (Exception e) {
								// A read failure stores "N/A", which keeps it apart from a reading
								// that came back unknown.
								cih.setRssi("N/A");
							}
            				try {
								cih.setMcc(String.valueOf(MCC));
							} catch (Exception e) {
								cih.setMcc("0");
							}
            				try {
								cih.setMnc(String.valueOf(MNC));
							} catch (Exception e) {
								cih.setCellId("0");
							}
            				try {
								cih.setCellLongTimestamp(AppHelper.getLongTimestamp());
							} catch (Exception e) {
								cih.setCellId("0");
							}
            				try {
								cih.setCellTxtTimestamp(AppHelper.getTextTimestamp());
							} catch (Exception e) {
								cih.setCellId("0");
							}

							cl.add(cih);
	            		}
	            	} else { // No NB defined

            			// Without neighbour data, one record is built from the serving cell's
            			// values.
            			CellInfoDTO cih = new CellInfoDTO();

						cih.setCellIdentifier(cellIdentifier);
            			try {
							cih.setCellId(String.valueOf(DeviceInfoCollector.getCellId(context)));
						} catch (Exception e) {
							cih.setCellId("0");
						}
            			try {
							cih.setLac(String.valueOf(DeviceInfoCollector.getLac2(context)));
						} catch (Exception e) {
							cih.setLac("0");
						}
            			try {
							cih.setNetworkType(String.valueOf(DeviceInfoCollector.getNetworkType2(context)));
						} catch (Exception e) {
							cih.setNetworkType("0");
						}
            			try {
							cih.setPsc(String.valueOf(DeviceInfoCollector.getPsc2(context)));
						} catch (Exception e) {
							cih.setPsc("0");
						}
            			try {
							int rssi = DeviceInfoCollector.getSignalStrength(context);
							String srssi = "Unknown RSSI";
							if (rssi != 99) {
								srssi = String.valueOf((rssi * 2 - 113)) + " dBm"; //Convert what android gives to std rssi
							}
							cih.setRssi(String.valueOf(srssi));
						} catch (Exception e) {
							cih.setRssi("N/A");
						}
            			try {
							cih.setMcc(String.valueOf(MCC));
						} catch (Exception e) {
							cih.setMcc("0");
						}
            			try {
							cih.setMnc(String.valueOf(MNC));
						} catch (Exception e) {
							cih.setCellId("0");
						}
            			try {
							cih.setCellLongTimestamp(AppHelper.getLongTimestamp());
						} catch (Exception e) {
							cih.setCellId("0");
						}
            			try {
							cih.setCellTxtTimestamp(AppHelper.getTextTimestamp());
						} catch (Exception e) {
							cih.setCellId("0");
						}

            			cl.add(cih);
	            	}
		} catch (Exception e) {
            Log.d("OpenBack", "Error cih100 " +e.toString());
        } finally {
			// Built in finally so the caller always gets a log object, even after an exception
			// above.
			ci = new CellInfoLogsDTO();

			try {ci.setCellList(cl);} catch (Exception e_) {Log.d("OpenBack", "Error cih101 " +e_.toString());}		
		}

		return ci;
	}
}
