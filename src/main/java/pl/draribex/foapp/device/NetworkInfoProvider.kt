/*
 * Implements NetworkInfoRepo by reading Android's ConnectivityManager and TelephonyManager, both
 * fetched lazily from the context on first use. Connection kind comes from the transports of the
 * active network, while carrier, radio and identifier data come from the telephony service. Most
 * telephony getters pass a lambda through one of two gate helpers, which return null without
 * running it unless a SIM state is known and AndroidDeviceInfoProvider.isEmulator is false.
 * getNetworkTechnology layers on getNetworkType, then on the raw radio type that
 * getCellularNetworkType reads behind a SIM and READ_PHONE_STATE check.
 */
package pl.draribex.foapp.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.telephony.TelephonyManager
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo

class NetworkInfoProvider(
    private val ctx: Context,
) : NetworkInfoRepo {
    private val telephonyManager: TelephonyManager by lazy {
        ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    private val connectivityManager: ConnectivityManager by lazy {
        ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * True for every SIM state except SIM_STATE_UNKNOWN, so states such as absent or locked still
     * pass the gates below.
     */
    private val hasSim: Boolean
        get() = telephonyManager.simState != TelephonyManager.SIM_STATE_UNKNOWN

    override fun getNetworkName(): String? =
        getTelephonyParamString { telephonyManager.networkOperatorName }

    @SuppressLint("MissingPermission", "HardwareIds")
    override fun getIMSI(): String? {
        // From Android Q on this returns null before any permission check, so the subscriber id is
        // only read on older releases with READ_PHONE_STATE granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null
        if (ctx.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return null
        return getTelephonyParamString { telephonyManager.subscriberId }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    override fun getIMEI(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null
        if (ctx.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return null

        // Combined with the Q cutoff above, the IMEI is only read on API 26 through 28; older
        // releases get null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getTelephonyParamString { telephonyManager.imei }
        } else {
            null
        }
    }

    override fun getNetworkType(): NetworkInfoRepo.NetworkType? {
        val activeNetwork = connectivityManager.activeNetwork
        val activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        if (activeNetworkCapabilities != null) {
            // Branch order decides mixed transports: a network reporting both ethernet and wifi
            // yields ETHERNET, and any VPN transport without ethernet yields WIFI even when
            // cellular is also present.
            return when {
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkInfoRepo.NetworkType.ETHERNET

                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkInfoRepo.NetworkType.WIFI

                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkInfoRepo.NetworkType.CELLULAR

                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkInfoRepo.NetworkType.BLUETOOTH

                else -> NetworkInfoRepo.NetworkType.OTHER
            }
        }

        // Reached when there is no active network or its capabilities cannot be read.
        return null
    }

    /**
     * Falls back to OTHER rather than null: for non-cellular or unknown types, for radio types not
     * listed, and when getCellularNetworkType returns null. NR is not listed here, so 5G reports
     * OTHER although getCellularNetworkClass maps it to CLASS_5G.
     */
    override fun getNetworkTechnology(): NetworkInfoRepo.NetworkTechnology {
        return when (getNetworkType()) {
            NetworkInfoRepo.NetworkType.ETHERNET -> NetworkInfoRepo.NetworkTechnology.ETHERNET
            NetworkInfoRepo.NetworkType.WIFI -> NetworkInfoRepo.NetworkTechnology.WIFI
            NetworkInfoRepo.NetworkType.CELLULAR -> {
                when (getCellularNetworkType()) {
                    TelephonyManager.NETWORK_TYPE_EDGE -> NetworkInfoRepo.NetworkTechnology.EDGE
                    TelephonyManager.NETWORK_TYPE_GPRS -> NetworkInfoRepo.NetworkTechnology.GPRS
                    TelephonyManager.NETWORK_TYPE_HSDPA -> NetworkInfoRepo.NetworkTechnology.HSDPA
                    TelephonyManager.NETWORK_TYPE_HSPA -> NetworkInfoRepo.NetworkTechnology.HSPA
                    TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkInfoRepo.NetworkTechnology.HSPA_PLUS
                    TelephonyManager.NETWORK_TYPE_HSUPA -> NetworkInfoRepo.NetworkTechnology.HSUPA
                    TelephonyManager.NETWORK_TYPE_LTE -> NetworkInfoRepo.NetworkTechnology.LTE
                    TelephonyManager.NETWORK_TYPE_UMTS -> NetworkInfoRepo.NetworkTechnology.UMTS
                    else -> NetworkInfoRepo.NetworkTechnology.OTHER
                }
            }
            else -> NetworkInfoRepo.NetworkTechnology.OTHER
        }
    }

    private fun getCellularNetworkType(): Int? {
        // Unlike the gate helpers, this skips the emulator check but requires READ_PHONE_STATE,
        // since networkType needs it.
        if (!hasSim || ctx.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return null
        } else {
            @Suppress("DEPRECATION")
            return telephonyManager.networkType
        }
    }

    /**
     * Groups raw radio types into speed classes; GPRS alone is slow 2G, and any unlisted type or a
     * gated-off read yields null.
     */
    override fun getCellularNetworkClass(): NetworkInfoRepo.CellularNetworkClass? {
        val networkType = getCellularNetworkType()

        return when (networkType) {
            // Cellular Network 2G
            TelephonyManager.NETWORK_TYPE_GPRS -> NetworkInfoRepo.CellularNetworkClass.CLASS_SLOW_2G
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            -> NetworkInfoRepo.CellularNetworkClass.CLASS_2G

            // Cellular Network 3G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            -> NetworkInfoRepo.CellularNetworkClass.CLASS_3G

            // Cellular Network 4G
            TelephonyManager.NETWORK_TYPE_LTE -> NetworkInfoRepo.CellularNetworkClass.CLASS_4G

            // Cellular Network 5G
            TelephonyManager.NETWORK_TYPE_NR -> NetworkInfoRepo.CellularNetworkClass.CLASS_5G

            // Cellular Network UNKNOWN
            else -> null
        }
    }

    /**
     * Goes through the integer gate, which also needs SDK above O_MR1 because signalStrength is
     * only available from API 28.
     */
    override fun getCellularSignalStrength(): Int? =
        getTelephonyParamInt {
            val signalStrength = telephonyManager.signalStrength
            signalStrength?.gsmSignalStrength
        }

    override fun getMCC(): String? =
        getTelephonyParamString {
            // simOperator holds the MCC followed by the MNC; at least five characters are
            // required, so "12345" gives MCC "123" here and MNC "45" below, while shorter values
            // give null.
            if (telephonyManager.simOperator?.isNotEmpty() == true && telephonyManager.simOperator.length >= 5) {
                telephonyManager.simOperator?.substring(0, 3)
            } else {
                null
            }
        }

    override fun getMNC(): String? =
        getTelephonyParamString {
            if (telephonyManager.simOperator?.isNotEmpty() == true && telephonyManager.simOperator.length >= 5) {
                // Takes everything after the first three characters, so a six-digit operator such
                // as "123456" gives the MNC "456".
                telephonyManager.simOperator?.substring(3)
            } else {
                null
            }
        }

    /**
     * Returns the platform's coarse signal level instead of the raw GSM value, under the same API
     * 28 gate.
     */
    override fun getSignalLevel(): Int? =
        getTelephonyParamInt {
            val signalStrength = telephonyManager.signalStrength
            signalStrength?.level
        }

    override fun getAPN(): String? =
        getTelephonyParamString {
            // Any exception from the content query, such as a denied read of the carriers table,
            // becomes null through getOrNull.
            runCatching {
                ctx.contentResolver.query(
                    Uri.withAppendedPath(Telephony.Carriers.CONTENT_URI, "preferapn"),
                    arrayOf("apn"), // select
                    null, // where
                    null, // selection args
                    null, // sort order
                )?.use { cursor ->
                    cursor.moveToNext() // move to the first row
                    // If the cursor has no rows, moveToNext returns false and this read throws,
                    // which runCatching also turns into null.
                    cursor.getString(0)
                }
            }.getOrNull()
        }

    /**
     * Gate for string getters: requires a known SIM state and a non-emulator device, with no SDK
     * or permission check of its own.
     */
    private fun getTelephonyParamString(getParam: () -> String?): String? {
        return if (hasSim && !AndroidDeviceInfoProvider.isEmulator) getParam() else null
    }

    private fun getTelephonyParamInt(getParam: () -> Int?): Int? {
        // Same gate as the string helper plus SDK above O_MR1, so on API 27 and older every
        // integer getter returns null.
        return if (hasSim && !AndroidDeviceInfoProvider.isEmulator && Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            getParam()
        } else {
            null
        }
    }
}
