/*
 * Marks an equipment item as a type, adding no fields or behaviour to its base.
 */
package com.dranolia.maneno.domain.model;

public class EquipmentType extends EquipmentItem {
}
