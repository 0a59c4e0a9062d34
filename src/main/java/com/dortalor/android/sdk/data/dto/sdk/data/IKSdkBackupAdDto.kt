/*
 * Holds an optional id plus nine nullable IKAdapterDto slots, one per ad format, and flattens them
 * into an Android Parcel. writeToParcel and the Parcel constructor walk the fields in the same
 * order: an int presence flag, idAuto if present, then the nine adapters. CREATOR rebuilds
 * instances through that constructor.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkBackupAdDto(
    var idAuto: Int? = 0,
    var inter: IKAdapterDto? = null,
    var banner: IKAdapterDto? = null,
    var native: IKAdapterDto? = null,
    var open: IKAdapterDto? = null,
    var reward: IKAdapterDto? = null,
    var bannerInline: IKAdapterDto? = null,
    var mrec: IKAdapterDto? = null,
    var bannerCollapse: IKAdapterDto? = null,
    var nativeFull: IKAdapterDto? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null idAuto; otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
        parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
        parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
        parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
        parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
        parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
        parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
        parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
        parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so the null check smart-casts, since Kotlin won't smart-cast a mutable
        // property that could change between check and write.
        val idAuto = this.idAuto
        if (idAuto == null) {
            // Null writes only the flag 0, so the reader consumes one int and reads no value.
            parcel.writeInt(0)
        } else {
            // Example: idAuto = 5 writes 1 then 5, and idAuto = 0 writes 1 then 0, so a zero id
            // comes back as 0, not null.
            parcel.writeInt(1)
            parcel.writeInt(idAuto)
        }
        // Adapters go out in constructor parameter order, and reordering these calls without
        // matching the reads would put values in the wrong slots. A null slot is read back as
        // null.
        parcel.writeParcelable(inter, flags)
        parcel.writeParcelable(banner, flags)
        parcel.writeParcelable(native, flags)
        parcel.writeParcelable(open, flags)
        parcel.writeParcelable(reward, flags)
        parcel.writeParcelable(bannerInline, flags)
        parcel.writeParcelable(mrec, flags)
        parcel.writeParcelable(bannerCollapse, flags)
        parcel.writeParcelable(nativeFull, flags)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IKSdkBackupAdDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBackupAdDto {
            return IKSdkBackupAdDto(parcel)
        }

        override fun newArray(size: Int): Array<IKSdkBackupAdDto?> {
            return arrayOfNulls(size)
        }
    }
}
