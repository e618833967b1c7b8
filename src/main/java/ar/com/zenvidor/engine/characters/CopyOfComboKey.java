/*
 * A pooled value object describing a combo step by four directions: a vertical and a side
 * direction for movement, and another pair for action, with no button. Instances come from a
 * separate Pool through $() and go back with free(). equals() and hashCode() both use all four
 * fields, so they stay consistent.
 */
package ar.com.zenvidor.engine.characters;

import com.badlogic.gdx.utils.Pool;
import com.dallevel.framework.DIRECTIONS;

public class CopyOfComboKey {

	public  DIRECTIONS dirActionUpDown, dirActionSides;
	public  DIRECTIONS dirMoveUpDown, dirMoveSides;

    public static Pool pool = new Pool(){
        @Override
        protected CopyOfComboKey newObject() {
            return new CopyOfComboKey();
        }
    };
    
    protected CopyOfComboKey(){   }
    
    /**
     * Parameters take the move pair before the action pair, even though the action fields are
     * assigned first, so callers must follow the parameter order.
     */
    public static CopyOfComboKey $(DIRECTIONS dirMoveUpDown, DIRECTIONS dirMoveSides, DIRECTIONS dirActionUpDown, DIRECTIONS dirActionSides){
    	CopyOfComboKey result = (CopyOfComboKey)pool.obtain();
    	
    	result.dirActionUpDown = dirActionUpDown;
    	result.dirActionSides = dirActionSides;
    	result.dirMoveUpDown = dirMoveUpDown;
    	result.dirMoveSides = dirMoveSides;
    	
    	return result;
    }	

    /**
     * The copy is a different pooled object equal to the original, and it must be freed
     * separately.
     */
    public static CopyOfComboKey $(CopyOfComboKey other){    	
    	return CopyOfComboKey.$(other.dirMoveUpDown, other.dirMoveSides, other.dirActionUpDown, other.dirActionSides);
    }    
    
    public void free(){
    	pool.free(this);
    }
    
	/**
	 * Null fields hash as 0, so keys with unset directions can still be hashed and compared.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((dirActionSides == null) ? 0 : dirActionSides.hashCode());
		
		result = prime * result
				+ ((dirActionUpDown == null) ? 0 : dirActionUpDown.hashCode());
		
		result = prime * result
				+ ((dirMoveSides == null) ? 0 : dirMoveSides.hashCode());

		result = prime * result
				+ ((dirMoveUpDown == null) ? 0 : dirMoveUpDown.hashCode());
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CopyOfComboKey other = (CopyOfComboKey) obj;
		
		if (dirActionSides != other.dirActionSides)
			return false;
		if (dirActionUpDown != other.dirActionUpDown)
			return false;
		
		if (dirMoveSides != other.dirMoveSides)
			return false;

		if (dirMoveUpDown != other.dirMoveUpDown)
			return false;
		
		return true;
	}	

	/**
	 * All four fields are printed, and an unset direction appears as "null".
	 */
	@Override
	public String toString() {
		return "ComboKey [dirActionUpDown=" + dirActionUpDown
				+ ", dirActionSides=" + dirActionSides + ", dirMoveUpDown="
				+ dirMoveUpDown + ", dirMoveSides=" + dirMoveSides + "] ";
	}
}
