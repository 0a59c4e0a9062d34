/*
 * Bundles an optional id with five optional IKAdapterDto entries, one per ad format, and makes the
 * set Parcelable. writeToParcel and createFromParcel must stay in step: the id goes first, then
 * inter, banner, native, open and reward in that fixed order, and the creator reads them back in
 * the same order.
 */
package com.dortalor.android.sdk.data.dto.sdk

import android.os.Parcel
import android.os.Parcelable
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

data class IKGkAdDto(
    var idAuto: Int? = 0,
    var inter: IKAdapterDto? = null,
    var banner: IKAdapterDto? = null,
    var native: IKAdapterDto? = null,
    var open: IKAdapterDto? = null,
    var reward: IKAdapterDto? = null
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        val idAuto = idAuto
        if (idAuto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idAuto)
        }
        parcel.writeParcelable(inter, flags)
        parcel.writeParcelable(banner, flags)
        parcel.writeParcelable(native, flags)
        parcel.writeParcelable(open, flags)
        parcel.writeParcelable(reward, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IKGkAdDto> {
        override fun createFromParcel(parcel: Parcel): IKGkAdDto {
            // A leading 0 gives a null id; any other flag means the next int is the id, so flag 1
            // then 7 gives idAuto 7.
            return IKGkAdDto(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(IKGkAdDto::class.java.classLoader),
                parcel.readParcelable(IKGkAdDto::class.java.classLoader),
                parcel.readParcelable(IKGkAdDto::class.java.classLoader),
                parcel.readParcelable(IKGkAdDto::class.java.classLoader),
                parcel.readParcelable(IKGkAdDto::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<IKGkAdDto?> {
            return arrayOfNulls(size)
        }
    }
}
