/*
 * Holds one row of the "magazines" Room table (a user's document with url, title, progress,
 * content size and state) and moves it between Android components as a Parcelable. Room works
 * through the no-arg constructor and the getters and setters. The two @Ignore constructors serve
 * the Builder and the Parcel path. newBuilder copies every field into a Builder, so a copy with a
 * few fields changed can be built. writeToParcel and readFromParcel must keep the same field
 * order, because the parcel carries no field names.
 */
package com.quanoto.medikaynak.common.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "magazines")
public class MagazineEntity implements Parcelable {

    /**
     * One shared instance made by the no-arg constructor: id, url and title are null and every
     * number is 0. Because the setters are public, a change to it is seen by every holder of this
     * reference.
     */
    public static final MagazineEntity EMPTY = new MagazineEntity();

    /**
     * Boxed Long so that null marks a row not yet inserted; with autoGenerate, Room assigns the
     * key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;
    @ColumnInfo(name = "magazine_user_id")
    private long userId;
    @ColumnInfo(name = "magazine_document_id")
    private long documentId;
    @ColumnInfo(name = "magazine_url")
    private String documentUrl;
    @ColumnInfo(name = "magazine_title")
    private String title;
    @ColumnInfo(name = "magazine_progress")
    private long progress;
    @ColumnInfo(name = "magazine_content_size")
    private long contentSize;
    @ColumnInfo(name = "magazine_state")
    private int state;

    public MagazineEntity() {
    }

    /**
     * Takes progress before contentSize, so callers must pass them in that order; Builder.build()
     * does.
     */
    @Ignore
    MagazineEntity(Long id, long userId, long documentId, String documentUrl, String title, long progress, long contentSize, int state){
        this.id = id;
        this.userId = userId;
        this.documentId = documentId;
        this.documentUrl = documentUrl;
        this.title = title;
        this.contentSize = contentSize;
        this.progress = progress;
        this.state = state;
    }

    /**
     * Called by CREATOR; the fields are filled in the same order that writeToParcel wrote them.
     */
    @Ignore
    MagazineEntity(Parcel parcel) {
        readFromParcel(parcel);
    }

    public Long getId() {
        return this.id;
    }

    public long getUserId() {
        return this.userId;
    }

    public long getDocumentId() {
        return this.documentId;
    }

    public int getState() {
        return state;
    }

    public String getDocumentUrl() {
        return this.documentUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public long getContentSize() {
        return contentSize;
    }

    public long getProgress() {
        return progress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentSize(long contentSize) {
        this.contentSize = contentSize;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * Reads a 1/0 flag before id, url and title; on 0 the field is left as it was, which for a
     * fresh instance is null. The order is flag and id, userId, flag and url, flag and title,
     * documentId, state, contentSize, progress.
     */
    protected void readFromParcel(Parcel in) {
        if (in.readInt() == 1)
            this.id = in.readLong();
        this.userId = in.readLong();
        if (in.readInt() == 1)
            this.documentUrl = in.readString();
        if (in.readInt() == 1)
            this.title = in.readString();
        this.documentId = in.readLong();
        this.state = in.readInt();
        this.contentSize = in.readLong();
        this.progress = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written as a flag int, followed by the long only when it is non-null, so a null id
        // reads back as null.
        boolean isIdNotNull = this.id != null;
        dest.writeInt(isIdNotNull ? 1 : 0);
        if (isIdNotNull) {
            dest.writeLong(this.id);
        }
        dest.writeLong(this.userId);
        // TextUtils.isEmpty treats both null and "" as absent, so an empty url (and likewise
        // title) is not written and reads back as null: "" gives flag 0, which gives null.
        boolean isNotNullDocumentUrl = !TextUtils.isEmpty(this.documentUrl);
        dest.writeInt(isNotNullDocumentUrl ? 1 : 0);
        if (isNotNullDocumentUrl) {
            dest.writeString(this.documentUrl);
        }
        boolean isNotNullTitle = !TextUtils.isEmpty(this.title);
        dest.writeInt(isNotNullTitle ? 1 : 0);
        if (isNotNullTitle) {
            dest.writeString(this.title);
        }
        // The remaining fields are fixed-width and always present; their order here must match
        // readFromParcel.
        dest.writeLong(this.documentId);
        dest.writeInt(this.state);
        dest.writeLong(this.contentSize);
        dest.writeLong(this.progress);
    }

    /**
     * Parcelable factory that the platform finds by this field name; createFromParcel rebuilds one
     * entity through the Parcel constructor.
     */
    public static final Parcelable.Creator<MagazineEntity> CREATOR = new Parcelable.Creator<MagazineEntity>() {
        @Override
        public MagazineEntity createFromParcel(Parcel source) {
            return new MagazineEntity(source);
        }

        @Override
        public MagazineEntity[] newArray(int size) {
            return new MagazineEntity[size];
        }
    };

    /**
     * Copies all eight fields, so building the result unchanged gives a new instance with equal
     * values; entity.newBuilder().progress(50).build() changes only progress.
     */
    public MagazineEntity.Builder newBuilder() {
        return (new MagazineEntity.Builder()).id(this.id).userId(this.userId).documentId(this.documentId).documentUrl(this.documentUrl).title(this.title).contentSize(this.contentSize).progress(this.progress).state(this.state);
    }

    /**
     * Mutable holder with the entity's fields; unset fields keep Java defaults (null id, url and
     * title, 0 for numbers), and each setter returns this for chaining.
     */
    public static class Builder {
        private Long id;
        private long userId;
        private long documentId;
        private String documentUrl;
        private String title;
        private long contentSize;
        private long progress;
        private int state;

        public Builder() {
        }

        public MagazineEntity.Builder id(Long id) {
            this.id = id;
            return this;
        }

        public MagazineEntity.Builder userId(long userId) {
            this.userId = userId;
            return this;
        }

        public MagazineEntity.Builder documentId(long documentId) {
            this.documentId = documentId;
            return this;
        }

        public MagazineEntity.Builder documentUrl(String documentUrl) {
            this.documentUrl = documentUrl;
            return this;
        }

        public MagazineEntity.Builder title(String title) {
            this.title = title;
            return this;
        }

        public MagazineEntity.Builder contentSize(long contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public MagazineEntity.Builder progress(long progress) {
            this.progress = progress;
            return this;
        }

        public MagazineEntity.Builder state(int state) {
            this.state = state;
            return this;
        }

        /**
         * Passes progress before contentSize to match the constructor's parameter order.
         */
        public MagazineEntity build() {
            return new MagazineEntity(this.id, this.userId, this.documentId, this.documentUrl, this.title, this.progress, this.contentSize, this.state);
        }
    }
}
