/*
 * Wraps a ProductDetails.Trailer so it can pass through an Android Parcel. write and read share an
 * IdentityCollection, so an instance met twice in one pass is written once and then referenced by
 * its integer key. read must consume values in the exact order write emits them: key, then format,
 * id and url.
 */
package pl.prilatro.redcdn.portal.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"ALL", "unchecked"})
public class ProductDetails$Trailer$$Parcelable implements Parcelable, ParcelWrapper<ProductDetails.Trailer> {

    private ProductDetails.Trailer trailer$$0;

    public ProductDetails$Trailer$$Parcelable(ProductDetails.Trailer trailer$$2) {
        trailer$$0 = trailer$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh IdentityCollection, so identity keys are shared only
        // within one write call tree.
        write(trailer$$0, parcel$$0, flags, new IdentityCollection());
    }

    // Looks the instance up first. If it was already written, only its key goes out; otherwise put
    // registers it and returns the new key, which is written ahead of the fields.
    public static void write(ProductDetails.Trailer trailer$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(trailer$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(trailer$$1));
            // Field order here must match read exactly; swapping any two makes read assign the
            // wrong values.
            parcel$$1.writeString(trailer$$1.format);
            parcel$$1.writeInt(trailer$$1.id);
            parcel$$1.writeString(trailer$$1.url);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ProductDetails.Trailer getParcel() {
        return trailer$$0;
    }

    public static final Parcelable.Creator<ProductDetails$Trailer$$Parcelable> CREATOR = new Parcelable.Creator<ProductDetails$Trailer$$Parcelable>() {
        @Override
        public ProductDetails$Trailer$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each unparcel also uses a new IdentityCollection, matching the one used by
            // writeToParcel.
            return new ProductDetails$Trailer$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ProductDetails$Trailer$$Parcelable[] newArray(int size) {
            return new ProductDetails$Trailer$$Parcelable[size];
        }
    };

    // Reads the identity key. A key seen before returns the instance already built for it.
    // Otherwise a slot is reserved, the new Trailer is stored there before its fields are read,
    // and it is then stored again under the read key.
    public static ProductDetails.Trailer read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key means that instance is still under construction, so returning it
            // would hand back a half-built object.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductDetails.Trailer) identityMap$$1.get(identity$$1);
        }
        int key$$1 = identityMap$$1.reserve();
        ProductDetails.Trailer trailer$$3 = new ProductDetails.Trailer();
        identityMap$$1.put(key$$1, trailer$$3);
        trailer$$3.format = parcel$$3.readString();
        trailer$$3.id = parcel$$3.readInt();
        trailer$$3.url = parcel$$3.readString();
        identityMap$$1.put(identity$$1, trailer$$3);
        return trailer$$3;
    }
}
