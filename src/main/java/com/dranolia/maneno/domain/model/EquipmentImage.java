/*
 * Row model of a stored equipment image. Each row is tied to an equipment id and a dragon colour
 * id, and holds its position among the frames.
 */
package com.dranolia.maneno.domain.model;

/**
 * One cached image (or animation frame) of an equipment item. A null id lets SQLite assign it.
 */
public class EquipmentImage {

    private Long id;

    private Integer equipmentId;

    /**
     * Together with equipmentId, this identifies which item and colour the image belongs to.
     */
    private Integer dragonColorId;

    /**
     * Raw bytes held by reference, not copied.
     */
    private byte[] imageData;

    /**
     * The position of this frame among the images of the same item and colour. It is boxed, so it
     * is null when unset.
     */
    private Integer order;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Integer getDragonColorId() {
        return dragonColorId;
    }

    public void setDragonColorId(Integer dragonColorId) {
        this.dragonColorId = dragonColorId;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
