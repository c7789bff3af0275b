/*
 * Groups a general with its equipment, treasure and extra record in one slot, and identifies the
 * slot by its general's id alone. equals and hashCode share that rule, so such slots work as keys
 * in hash-based collections.
 */
package com.branelia.kingdoms.BD.model;

public class GeneralSlot {
	private RecordWrapper general;
	private BuildSlot equipment;
	private TitledCount treasure;
	private RankedTitle extra;
	
	public RecordWrapper getGeneral() {
		return general;
	}
	public void setEquipment(BuildSlot equipment){
		this.equipment = equipment;
	}
	public void setGeneral(RecordWrapper general){
		this.general = general;
	}
	public void setTreasure(TitledCount treasure){
		this.treasure = treasure;
	}
	public BuildSlot getEquipment(){
		return equipment;
	}
	public TitledCount getTreasure(){
		return treasure;
	}
	public void setExtra(RankedTitle extra){
		this.extra = extra;
	}
	
	/**
	 * Equal only when both slots hold a general with the same id. Equipment and treasure are
	 * ignored, and a slot without a general equals only itself.
	 */
	@Override
    public boolean equals(Object obj){
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final GeneralSlot other = (GeneralSlot) obj;
        if((general == null)||(other.general == null))
        	return false;
        // Both ids are unboxed before comparing, since != on two Integer objects would compare
        // references, not values.
        if(general.getId().intValue() != other.getGeneral().getId().intValue()){
			return false;
        }
		return true;
    }

	@Override
    public int hashCode(){
        // Without a general, the object's identity hash is used, which fits equals treating such a
        // slot as equal only to itself.
        if(general == null)
            return super.hashCode();
        return general.getId().intValue();
    }
}
