/*
 * An equipment item with Gson-mapped fields: description, type and tier ids, an image URL,
 * animation and dressed flags, x, y and z coordinates, color dependence and a dragon color id. Two
 * fields have no @Expose: imagesData holds raw image bytes and imagesCached marks whether they
 * were stored. Both are set only through their setters; nothing here links them to each other or
 * to imageUrl.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Equipment extends EquipmentItem {

    /**
     * Raw image bytes, one array per image. The list is stored and returned as given.
     */
    private List<byte[]> imagesData;

    @SerializedName("description")
	@Expose
    private String description;

    @SerializedName("typeId")
	@Expose
    private Integer typeId;

    @SerializedName("tierId")
	@Expose
    private Integer tierId;

    @SerializedName("imageUrl")
	@Expose
    private String imageUrl;

    @SerializedName("isAnimated")
	@Expose
    private Boolean isAnimated;

    /**
     * Boxed like the other mapped numbers, so each coordinate reads null when its JSON key is
     * missing.
     */
    @SerializedName("coordinateX")
	@Expose
    private Integer coordinateX;

    @SerializedName("coordinateY")
	@Expose
    private Integer coordinateY;

    @SerializedName("coordinateZ")
	@Expose
    private Integer coordinateZ;

    @SerializedName("colorDependent")
	@Expose
    private Boolean colorDependent;


    /**
     * Held separately from colorDependent; nothing here checks one against the other.
     */
    @SerializedName("dragonColorId")
	@Expose
    private Integer dragonColorId;


    @SerializedName("isDressed")
	@Expose
    private Boolean isDressed;

	/**
	 * Starts false and changes only through setImagesCached; setting imagesData does not update
	 * it.
	 */
	private boolean imagesCached = false;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getTierId() {
        return tierId;
    }

    public void setTierId(Integer tierId) {
        this.tierId = tierId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getAnimated() {
        return isAnimated;
    }

    public void setAnimated(Boolean animated) {
        isAnimated = animated;
    }


    public Integer getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(Integer coordinateX) {
        this.coordinateX = coordinateX;
    }

    public Integer getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(Integer coordinateY) {
        this.coordinateY = coordinateY;
    }

    public Integer getCoordinateZ() {
        return coordinateZ;
    }

    public void setCoordinateZ(Integer coordinateZ) {
        this.coordinateZ = coordinateZ;
    }

    public Boolean getColorDependent() {
        return colorDependent;
    }

    public void setColorDependent(Boolean colorDependent) {
        this.colorDependent = colorDependent;
    }

    public Integer getDragonColorId() {
        return dragonColorId;
    }

    public void setDragonColorId(Integer dragonColorId) {
        this.dragonColorId = dragonColorId;
    }

    public Boolean getDressed() {
        return isDressed;
    }

    public void setDressed(Boolean dressed) {
        isDressed = dressed;
    }

	public boolean isImagesCached() {
		return imagesCached;
	}

	public void setImagesCached(boolean imagesCached) {
		this.imagesCached = imagesCached;
	}

	public List<byte[]> getImagesData() {
		return imagesData;
	}

	public void setImagesData(List<byte[]> imagesData) {
		this.imagesData = imagesData;
	}
}
