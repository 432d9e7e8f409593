/*
 * Rebuilds one of several value types from a Parcel and allocates typed arrays, with the integer
 * fixed at construction choosing the type in both methods. Most branches follow one pattern. They
 * take an end bound from the object header, read a header int for each field, and dispatch on its
 * low 16 bits. Ids not listed are skipped, the end bound goes to ensureAtEnd, and the collected
 * locals go to the target constructor. Branches 18, 19, 24 and 25 read raw doubles or a string in
 * a fixed order instead, and branches 13 and 14 hand the parcel itself to a constructor.
 * createFromParcel and newArray must keep the same type numbering, because a Parcelable.Creator is
 * used through both methods for one type.
 */
package app.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import text.StringJoiner;

import common.BinderQuery;

import safeparcel.SafeParcelReader;

import fido.AccountExtra;
import fido.BooleanFlag;
import fido.BooleanValue;
import fido.FlagValue;
import fido.LongValue;

/**
 * Apart from type, an instance holds no state, and type is final, so one instance per type number
 * can serve as a CREATOR for its whole lifetime.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int type;
    /**
     * Any int is accepted without checks: values outside 0 to 28, including negatives, fall to the
     * default branches of both methods and yield FlagValue objects and FlagValue arrays.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch reads from the parcel's current position and returns a new object. A field
        // that never appears leaves its local at the initial value, so the constructor receives
        // null, 0, false or, in branch 9, -1.
        switch (type){
            case 0:
            { int end = SafeParcelReader.validateObjectHeader(parcel);
            String str = null;
            ProxyRequest proxyRequest = null;
            int i = 0;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // The char cast keeps only the low 16 bits of the header as the field id; for
                // example, header 0x000C0002 gives id 2. The full header int is still passed to
                // each reader call.
                switch ((char) readInt) {
                    case 1:
                        // Nested values are decoded through the CREATOR passed in. If an id
                        // appears twice, the later read overwrites the earlier one; this holds for
                        // every field loop in this method.
                        proxyRequest = (ProxyRequest) SafeParcelReader.createParcelable(parcel, readInt, ProxyRequest.CREATOR);
                        break;
                    case 2:
                        str = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 3:
                        i = SafeParcelReader.readInt(readInt, parcel);
                        break;
                    default:
                        // An id not listed is passed over rather than treated as an error, and the
                        // loop carries on with the next header.
                        SafeParcelReader.skipUnknownField(readInt, parcel);
                        break;
                }
            }
            // Runs only after the loop has exited, with the same end bound the loop used.
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Constructor arguments are proxyRequest (id 1), str (id 2) and i (id 3), so here the
            // argument order matches the id order.
            return new ProxyRequestBundle(proxyRequest, str, i); }
            case 1:
            {     int end = SafeParcelReader.validateObjectHeader(parcel);
            PendingIntent pendingIntent = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Single-field object: only id 1 is read and every other id is skipped. Without an
                // id 1, the holder gets a null PendingIntent.
                if (((char) readInt) != 1) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            return new PendingIntentHolder(pendingIntent);}
            case 2:
            { int end = SafeParcelReader.validateObjectHeader(parcel);
            String string1 = null;
            String string2 = null;
            String string3 = null;
            String string4 = null;
            Uri uri = null;
            String string5 = null;
            String string6 = null;
            String string7 = null;
            AccountExtra accountExtra = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Ids 1 to 9 map in order onto the nine constructor arguments. Ids 5 and 9 are
                // nested parcelables (Uri and AccountExtra) and the rest are strings.
                switch ((char) readInt) {
                    case 1:
                        string1 = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 2:
                        string2 = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 3:
                        string3 = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 4:
                        string4 = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 5:
                        uri = (Uri) SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                        break;
                    case 6:
                        string5 = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 7:
                        string6 = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 8:
                        string7 = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 9:
                        accountExtra = (AccountExtra) SafeParcelReader.createParcelable(parcel, readInt, AccountExtra.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(readInt, parcel);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments are passed in id order, so the Uri from id 5 sits between string4 and
            // string5.
            return new AccountRecord(string1, string2, string3, string4, uri, string5, string6, string7, accountExtra); }
            case 3:
            {    int end = SafeParcelReader.validateObjectHeader(parcel);
            String first = null;
            String second = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // The if chain acts as a switch: 1 fills first and anything other than 2 is
                // skipped. Because the skip test comes before any id 2 test, id 2 is what reaches
                // the final else and fills second.
                char c = (char) readInt;
                if (c == 1) {
                    first = SafeParcelReader.createString(readInt, parcel);
                } else if (c != 2) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    second = SafeParcelReader.createString(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            return new ProxyRequest(first, second); }
            case 4:
            {   int end = SafeParcelReader.validateObjectHeader(parcel);
            int versionCode = 0;
            int number = 0;
            String str = null;
            byte[] bytes = null;
            Bundle bundle = null;
            long longValue = 0;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Ids may arrive in any order, because each case assigns only its own local.
                switch ((char) readInt) {
                    case 1:
                        str = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 2:
                        number = SafeParcelReader.readInt(readInt, parcel);
                        break;
                    case 3:
                        longValue = SafeParcelReader.readLong(readInt, parcel);
                        break;
                    case 4:
                        bytes = SafeParcelReader.createByteArray(readInt, parcel);
                        break;
                    case 5:
                        bundle = SafeParcelReader.createBundle(readInt, parcel);
                        break;
                    // Id 1000 carries versionCode, outside the 1 to 5 run used by the other
                    // fields.
                    case 1000:
                        versionCode = SafeParcelReader.readInt(readInt, parcel);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(readInt, parcel);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // versionCode goes first, then str, number, longValue, bytes and bundle, which are ids
            // 1 to 5 in order.
            return new proxy.HttpProxyRequest(versionCode, str, number, longValue, bytes, bundle); }
            case 5:
            {    int end = SafeParcelReader.validateObjectHeader(parcel);
            int first = 0;
            int second = 0;
            int versionCode = 0;
            PendingIntent pendingIntent = null;
            Bundle bundle = null;
            byte[] bytes = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Same layout style as branch 4: ids 1 to 5 are the payload and id 1000 is
                // versionCode.
                switch ((char) readInt) {
                    case 1:
                        first = SafeParcelReader.readInt(readInt, parcel);
                        break;
                    case 2:
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                        break;
                    case 3:
                        second = SafeParcelReader.readInt(readInt, parcel);
                        break;
                    case 4:
                        bundle = SafeParcelReader.createBundle(readInt, parcel);
                        break;
                    case 5:
                        bytes = SafeParcelReader.createByteArray(readInt, parcel);
                        break;
                    case 1000:
                        versionCode = SafeParcelReader.readInt(readInt, parcel);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(readInt, parcel);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments are versionCode, then the values of ids 1 to 5 in id order.
            return new proxy.HttpProxyResponse(versionCode, first, pendingIntent, second, bundle, bytes); }
            case 6:
            {   int end = SafeParcelReader.validateObjectHeader(parcel);
            Bundle bundle = null;
            int first = 0;
            int second = 0;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Ids 1 and 2 are ints and id 3 is a Bundle; the test order makes id 3 the final
                // else.
                char c = (char) readInt;
                if (c == 1) {
                    first = SafeParcelReader.readInt(readInt, parcel);
                } else if (c == 2) {
                    second = SafeParcelReader.readInt(readInt, parcel);
                } else if (c != 3) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    bundle = SafeParcelReader.createBundle(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments follow ids 1, 2 and 3 in order.
            return new result.ResultBundle(first, second, bundle); }
            case 7:
            {    int end = SafeParcelReader.validateObjectHeader(parcel);
            String str = null;
            GoogleSignInOptions googleSignInOptions = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Only ids 2 and 5 are read. Ids 1, 3 and 4 are skipped like any unknown id, so
                // SignInConfiguration gets null for either input that is absent.
                switch ((char) readInt) {
                    case 2:
                        str = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 5:
                        googleSignInOptions = (GoogleSignInOptions) SafeParcelReader.createParcelable(parcel, readInt, GoogleSignInOptions.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(readInt, parcel);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            return new SignInConfiguration(str, googleSignInOptions); }
            case 8:
            {    int end = SafeParcelReader.validateObjectHeader(parcel);
            int first = 0;
            int second = 0;
            String str = null;
            PendingIntent pendingIntent = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Ids 1 and 2 are ints, id 3 is a PendingIntent and id 4 is a string, reached
                // through the final else.
                char c = (char) readInt;
                if (c == 1) {
                    first = SafeParcelReader.readInt(readInt, parcel);
                } else if (c == 2) {
                    second = SafeParcelReader.readInt(readInt, parcel);
                } else if (c == 3) {
                    pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                } else if (c != 4) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    str = SafeParcelReader.createString(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments follow ids 1 to 4 in order.
            return new common.ConnectionStatus(first, second, pendingIntent, str); }
            case 9:
            {   int end = SafeParcelReader.validateObjectHeader(parcel);
            String str = null;
            // The fallback here is -1 rather than 0, so a FeatureVersion decoded without id 3
            // receives -1 as its long.
            long longValue = -1;
            int intValue = 0;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                char c = (char) readInt;
                if (c == 1) {
                    str = SafeParcelReader.createString(readInt, parcel);
                } else if (c == 2) {
                    intValue = SafeParcelReader.readInt(readInt, parcel);
                } else if (c != 3) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    longValue = SafeParcelReader.readLong(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Argument order is str (id 1), longValue (id 3), intValue (id 2), which is not id
            // order.
            return new common.FeatureVersion(str, longValue, intValue); }
            case 10:
            {  int end = SafeParcelReader.validateObjectHeader(parcel);
            String str = null;
            boolean flag1 = false;
            boolean flag2 = false;
            boolean flag3 = false;
            boolean flag4 = false;
            IBinder iBinder = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Ids 2, 3, 5 and 6 are booleans and id 4 is a binder.
                switch ((char) readInt) {
                    case 1:
                        str = SafeParcelReader.createString(readInt, parcel);
                        break;
                    case 2:
                        flag1 = SafeParcelReader.readBoolean(readInt, parcel);
                        break;
                    case 3:
                        flag2 = SafeParcelReader.readBoolean(readInt, parcel);
                        break;
                    case 4:
                        iBinder = SafeParcelReader.readIBinder(readInt, parcel);
                        break;
                    case 5:
                        flag3 = SafeParcelReader.readBoolean(readInt, parcel);
                        break;
                    case 6:
                        flag4 = SafeParcelReader.readBoolean(readInt, parcel);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(readInt, parcel);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments follow ids 1 to 6 in order, so the binder sits between the second and
            // third flags.
            return new common.LookupQuery(str, flag1, flag2, iBinder, flag3, flag4); }
            case 11:
            { int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean flag = false;
            int fourth = 0;
            String str = null;
            int third = 0;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Ids map as 1 to flag, 2 to str, 3 to third and 4 to fourth.
                char c = (char) readInt;
                if (c == 1) {
                    flag = SafeParcelReader.readBoolean(readInt, parcel);
                } else if (c == 2) {
                    str = SafeParcelReader.createString(readInt, parcel);
                } else if (c == 3) {
                    third = SafeParcelReader.readInt(readInt, parcel);
                } else if (c != 4) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    fourth = SafeParcelReader.readInt(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // The constructor takes these four in id order.
            return new common.LookupResponse(flag, str, third, fourth); }
            case 12:
            {  int end = SafeParcelReader.validateObjectHeader(parcel);
            String str = null;
            boolean flag1 = false;
            IBinder iBinder = null;
            boolean flag2 = false;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Id 2 is the binder and ids 3 and 4 are booleans.
                char c = (char) readInt;
                if (c == 1) {
                    str = SafeParcelReader.createString(readInt, parcel);
                } else if (c == 2) {
                    iBinder = SafeParcelReader.readIBinder(readInt, parcel);
                } else if (c == 3) {
                    flag1 = SafeParcelReader.readBoolean(readInt, parcel);
                } else if (c != 4) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    flag2 = SafeParcelReader.readBoolean(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments str, iBinder, flag1, flag2 follow ids 1 to 4.
            return new BinderQuery(str, iBinder, flag1, flag2); }
            case 13:
                // The parcel goes to the constructor first and the int is read afterwards, so
                // value comes from whatever follows any bytes the constructor consumes. Swapping
                // these two steps would read a different int.
                savedstate.IntSavedState state = new savedstate.IntSavedState(parcel);
                state.value = parcel.readInt();
                return state;
            case 14:
            // The whole parcel goes to ParcelImpl. This branch reads nothing itself and applies no
            // header or end check.
            return new ParcelImpl(parcel);
            case 15:
            {    int end = SafeParcelReader.validateObjectHeader(parcel);
            int i = 0;
            converter.StringIntConverter stringIntConverter = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Branches 15, 16 and 17 build ConverterHolder, StringIntConverter and
                // StringIntEntry. Branches 15 and 16 reach their nested values through those
                // types' CREATOR fields.
                char c = (char) readInt;
                if (c == 1) {
                    i = SafeParcelReader.readInt(readInt, parcel);
                } else if (c != 2) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    stringIntConverter = (converter.StringIntConverter) SafeParcelReader.createParcelable(parcel, readInt, converter.StringIntConverter.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments are i (id 1) and the converter (id 2); without an id 2 the converter is
            // null.
            return new converter.ConverterHolder(i, stringIntConverter); }
            case 16:
            { int end = SafeParcelReader.validateObjectHeader(parcel);
            int i = 0;
            ArrayList entries = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                char c = (char) readInt;
                if (c == 1) {
                    i = SafeParcelReader.readInt(readInt, parcel);
                } else if (c != 2) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    // The list is read through StringIntEntry.CREATOR. Without an id 2, entries
                    // stays null rather than becoming an empty list.
                    entries = SafeParcelReader.createTypedList(parcel, readInt, converter.StringIntEntry.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            return new converter.StringIntConverter(i, entries); }
            case 17:
            {   int end = SafeParcelReader.validateObjectHeader(parcel);
            int first = 0;
            String str = null;
            int second = 0;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                char c = (char) readInt;
                if (c == 1) {
                    first = SafeParcelReader.readInt(readInt, parcel);
                } else if (c == 2) {
                    str = SafeParcelReader.createString(readInt, parcel);
                } else if (c != 3) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    second = SafeParcelReader.readInt(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments follow ids 1, 2 and 3 in order.
            return new converter.StringIntEntry(first, str, second); }
            case 18:
            {
            // No header or field ids here: four doubles are read back to back and passed in read
            // order, so the writing side must emit exactly these four in the same sequence.
            double first = parcel.readDouble();
            double second = parcel.readDouble();
            double third = parcel.readDouble();
            double fourth = parcel.readDouble();
            return new org.osmdroid.util.BoundingBox( first, second, third, fourth);
            }
            case 19:
            // The first double read goes to field b, the second to a and the third to c.
            // Reordering these lines changes which field gets which value.
            org.osmdroid.util.d_2 point = new org.osmdroid.util.d_2();
            point.b = parcel.readDouble();
            point.a = parcel.readDouble();
            point.c = parcel.readDouble();
            return point;
            case 20:
            {   int end = SafeParcelReader.validateObjectHeader(parcel);
            String str = null;
            int i = 0;
            response.FieldDescriptor descriptor = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Id 1 is i, id 2 is str and id 3 is the nested descriptor.
                char c = (char) readInt;
                if (c == 1) {
                    i = SafeParcelReader.readInt(readInt, parcel);
                } else if (c == 2) {
                    str = SafeParcelReader.createString(readInt, parcel);
                } else if (c != 3) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    descriptor = (response.FieldDescriptor) SafeParcelReader.createParcelable(parcel, readInt, response.FieldDescriptor.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // The constructor takes them in reverse id order: descriptor, str, i.
            return new response.FieldEntry(descriptor, str, i); }
            case 21:
            {  int end = SafeParcelReader.validateObjectHeader(parcel);
            int i = 0;
            ArrayList groups = null;
            String str = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Id 2 is a typed list of FieldGroup and id 3 is a string.
                char c = (char) readInt;
                if (c == 1) {
                    i = SafeParcelReader.readInt(readInt, parcel);
                } else if (c == 2) {
                    groups = SafeParcelReader.createTypedList(parcel, readInt, response.FieldGroup.CREATOR);
                } else if (c != 3) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    str = SafeParcelReader.createString(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments are i, str, groups, so ids 3 and 2 are swapped relative to id order.
            return new response.FieldDictionary( i, str, groups); }
            case 22:
            {   int end = SafeParcelReader.validateObjectHeader(parcel);
            String str = null;
            int i = 0;
            ArrayList entries = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                char c = (char) readInt;
                // Id 3 is a typed list of FieldEntry, so a dictionary nests groups, groups nest
                // entries and entries nest a descriptor through their CREATOR fields.
                if (c == 1) {
                    i = SafeParcelReader.readInt(readInt, parcel);
                } else if (c == 2) {
                    str = SafeParcelReader.createString(readInt, parcel);
                } else if (c != 3) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    entries = SafeParcelReader.createTypedList(parcel, readInt, response.FieldEntry.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments follow ids 1, 2 and 3 in order.
            return new response.FieldGroup(i, str, entries); }
            case 23:
            {    int end = SafeParcelReader.validateObjectHeader(parcel);
            int i = 0;
            Parcel dataParcel = null;
            response.FieldDictionary dictionary = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                char c = (char) readInt;
                if (c == 1) {
                    i = SafeParcelReader.readInt(readInt, parcel);
                } else if (c == 2) {
                    // Copy the field's raw bytes into a separate parcel and skip past them.
                    int size = SafeParcelReader.readSize(readInt, parcel);
                    // The position right after readSize is taken as the start of the field's
                    // bytes; it is captured before anything else moves the position.
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        // A zero size yields a null parcel and needs no skip, since there are no
                        // bytes to pass.
                        dataParcel = null;
                    } else {
                        // Parcel.obtain hands out a parcel from the platform pool. It is passed on
                        // to ParcelResponse and is not recycled in this method.
                        dataParcel = Parcel.obtain();
                        dataParcel.appendFrom(parcel, dataPosition, size);
                        // Without this jump, the loop would read the copied bytes as field
                        // headers. For example, a start of 40 and a size of 12 copy bytes 40 to 51
                        // and move the position to 52.
                        parcel.setDataPosition(dataPosition + size);
                    }
                } else if (c != 3) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    dictionary = (response.FieldDictionary) SafeParcelReader.createParcelable(parcel, readInt, response.FieldDictionary.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // Arguments follow ids 1, 2 and 3 in order.
            return new response.ParcelResponse(i, dataParcel, dictionary); }
            case 24:
            {    String name = parcel.readString();
            try {
                // Compares the string against each Transport constant's field a in declaration
                // order and returns the first equal one. Only when none matches does the literal
                // hybrid map to HYBRID.
                Transport[] values = Transport.values();
                int length = values.length;
                for (int i = 0; i < length; i++) {
                    Transport transport = values[i];
                    // equals is called on the string read from the parcel, so a null string throws
                    // NullPointerException here, which the catch below does not handle.
                    if (name.equals(transport.a)) {
                        return transport;
                    }
                }
                if (name.equals("hybrid")) {
                    return Transport.HYBRID;
                }
                // For a name such as usb2 that matches nothing, the message reads Transport usb2
                // not supported.
                throw new errors.UnsupportedTransportException(StringJoiner.concat("Transport ", name, " not supported"));
            } catch (errors.UnsupportedTransportException e) {
                // The checked exception is wrapped in RuntimeException, because createFromParcel
                // declares no checked exceptions.
                throw new RuntimeException(e);
            } }
            case 25:
            {  String name = parcel.readString();
            try {
                // The lookup is delegated to NamedOption.fromString, and its checked exception is
                // wrapped the same way as in branch 24.
                return fido.NamedOption.fromString(name);
            } catch (fido.UnsupportedOptionException e) {
                throw new RuntimeException(e);
            } }
            case 26:
            {   int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean flag = false;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Same single-boolean layout as branch 28 and the default branch; only the
                // constructed type differs, so the type number alone decides which class the same
                // bytes become.
                if (((char) readInt) != 1) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    flag = SafeParcelReader.readBoolean(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            return new BooleanFlag(flag); }
            case 27:
            { int end = SafeParcelReader.validateObjectHeader(parcel);
            long value = 0;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                if (((char) readInt) != 1) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    // Only id 1 is read, as a long; without it the value is 0.
                    value = SafeParcelReader.readLong(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            return new LongValue(value); }
            case 28:
            {   int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean flag = false;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                if (((char) readInt) != 1) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    flag = SafeParcelReader.readBoolean(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            // The boolean comes from id 1, or stays false if that id is absent.
            return new BooleanValue(flag); }
            // Every type number not listed above ends here, so an unlisted number decodes a
            // FlagValue rather than throwing.
            default:
            {     int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean flag = false;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                if (((char) readInt) != 1) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    flag = SafeParcelReader.readBoolean(readInt, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            return new FlagValue(flag); }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Array element types mirror createFromParcel case by case. A size of 0 returns an empty
        // array, and a negative size makes array creation throw NegativeArraySizeException.
        switch (type) {
            case 0:
                return new ProxyRequestBundle[size];
            case 1:
                return new PendingIntentHolder[size];
            case 2:
                return new AccountRecord[size];
            case 3:
                return new ProxyRequest[size];
            case 4:
                return new proxy.HttpProxyRequest[size];
            case 5:
                return new proxy.HttpProxyResponse[size];
            case 6:
                return new result.ResultBundle[size];
            case 7:
                return new SignInConfiguration[size];
            case 8:
                return new common.ConnectionStatus[size];
            case 9:
                return new common.FeatureVersion[size];
            case 10:
                return new common.LookupQuery[size];
            case 11:
                return new common.LookupResponse[size];
            case 12:
                return new BinderQuery[size];
            case 13:
                return new savedstate.IntSavedState[size];
            case 14:
                return new ParcelImpl[size];
            case 15:
                return new converter.ConverterHolder[size];
            case 16:
                return new converter.StringIntConverter[size];
            case 17:
                return new converter.StringIntEntry[size];
            case 18:
                return new org.osmdroid.util.BoundingBox[size];
            case 19:
                // Matches branch 19 of createFromParcel, which builds this point type from three
                // doubles.
                return new org.osmdroid.util.d_2[size];
            case 20:
                return new response.FieldEntry[size];
            case 21:
                return new response.FieldDictionary[size];
            case 22:
                return new response.FieldGroup[size];
            case 23:
                return new response.ParcelResponse[size];
            case 24:
                return new Transport[size];
            case 25:
                return new fido.NamedOption[size];
            case 26:
                return new BooleanFlag[size];
            case 27:
                return new LongValue[size];
            case 28:
                return new BooleanValue[size];
            default:
                // The default again matches createFromParcel, so unlisted type numbers get
                // FlagValue arrays.
                return new FlagValue[size];
        }
    }
}
