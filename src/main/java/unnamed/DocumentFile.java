/*
 * Immutable value holder for one document's URI, id, name, timestamp, size and MIME type.
 * Equality, hashing and text are built from all six fields in the same order. hashCode treats
 * every field except uri as nullable.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentFile {
    public final Uri uri;
    public final String documentId;
    public final String displayName;
    public final Long lastModified;
    public final Long size;
    public final String mimeType;

    public DocumentFile(Uri uri, String documentId, String displayName, Long lastModified, Long size, String mimeType) {
        super();
        this.uri = uri;
        this.documentId = documentId;
        this.displayName = displayName;
        this.lastModified = lastModified;
        this.size = size;
        this.mimeType = mimeType;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DocumentFile)) {
            return false;
        }
        	DocumentFile file = (DocumentFile) other;
        // Intrinsics.areEqual is a null-safe equals, so two null fields match, and the Long fields
        // compare by value, not by reference.
        if(!Intrinsics.areEqual(this.uri, file.uri)){
            return false;
        } else
    if(!Intrinsics.areEqual(this.documentId, file.documentId)){
        return false;
    }
    else if(!Intrinsics.areEqual(this.displayName, file.displayName)){
        return false;
    }
    else if(!Intrinsics.areEqual(this.lastModified, file.lastModified)){
        return false;
    }
    else if(!Intrinsics.areEqual(this.size, file.size)){
        return false;
    }
    else return Intrinsics.areEqual(this.mimeType, file.mimeType);

    }

    public int hashCode() {
        // uri is hashed directly and must be non-null, or this throws NullPointerException. Each
        // later field adds its hash (0 for null) and the total is multiplied by 31, wrapping on
        // int overflow. With all five nullable fields null, the result is uri.hashCode() times 31
        // to the fifth power.
        int hashCode = this.uri.hashCode() *31;
        String documentId = this.documentId;
        int idHash= documentId == null ? 0 : documentId.hashCode();
        hashCode = (hashCode + idHash) * 31;

        int fieldHash = this.displayName == null ? 0 : this.displayName.hashCode();
        hashCode = (hashCode + fieldHash) * 31;
        fieldHash = this.lastModified == null ? 0 : this.lastModified.hashCode();
        hashCode = (hashCode + fieldHash) * 31;
        fieldHash = this.size == null ? 0 : this.size.hashCode();
        hashCode = (hashCode + fieldHash) * 31;
        fieldHash= this.mimeType == null ? 0 : this.mimeType.hashCode();
        return hashCode + fieldHash;
    }

    public String toString() {
        Uri uri = this.uri;
        String documentId = this.documentId;
        String displayName = this.displayName;
        Long lastModified = this.lastModified;
        Long size = this.size;
        String mimeType = this.mimeType;
        // Null fields print as the text null, so a file with no MIME type ends with
        // mimeType=null).
        StringBuilder sb = new StringBuilder();
        sb.append("DocumentFile(uri=");
        sb.append(uri);
        sb.append(", documentId=");
        sb.append(documentId);
        sb.append(", displayName=");
        sb.append(displayName);
        sb.append(", lastModified=");
        sb.append(lastModified);
        sb.append(", size=");
        sb.append(size);
        sb.append(", mimeType=");
        sb.append(mimeType);
        sb.append(')');
        return sb.toString();
    }
}
