/*
 * Represents one input step of a combo: an optional vertical direction, an optional side direction
 * and the button pressed. Instances come from a shared libGDX Pool through $(), which overwrites
 * all three fields so a reused object keeps no earlier values, and go back through free().
 * equals() and hashCode() use the same three fields, so keys compare by value in lists and hash
 * maps.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.engine.controls.Buttons;

import com.badlogic.gdx.utils.Pool;
import com.dallevel.framework.DIRECTIONS;

//class to save combos
public class ComboKey {

    public  DIRECTIONS dirMoveUpDown, dirMoveSides;
    public Buttons buttonPressed;

    public static Pool pool = new Pool(){
        @Override
        protected ComboKey newObject() {
            return new ComboKey();
        }
    };

    /**
     * The constructor is protected, so code outside the package and its subclasses gets instances
     * through $().
     */
    protected ComboKey(){   }

    /**
     * obtain() may return a previously freed object, which is why every field is assigned here.
     */
    public static ComboKey $(DIRECTIONS dirMoveUpDown, DIRECTIONS dirMoveSides, Buttons buttons){
        ComboKey result = (ComboKey)pool.obtain();

        result.buttonPressed = buttons;
        result.dirMoveUpDown = dirMoveUpDown;   
        result.dirMoveSides = dirMoveSides;

        return result;
    }  

    public static ComboKey $(ComboKey other){
        return ComboKey.$(other.dirMoveUpDown, other.dirMoveSides, other.buttonPressed);
    }

    /**
     * After free() the caller must drop its reference, because the pool can hand the same object
     * out with new values.
     */
    public void free(){
        pool.free(this);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((buttonPressed == null) ? 0 : buttonPressed.hashCode());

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
        ComboKey other = (ComboKey) obj;

        // Fields are compared by reference, so two keys are equal only when each field holds the
        // same constant or both are null.
        if (buttonPressed != other.buttonPressed)
            return false;
        if (dirMoveSides != other.dirMoveSides)
            return false;
        if (dirMoveUpDown != other.dirMoveUpDown)
            return false;

        return true;
    }

    StringBuilder text = new StringBuilder();

    @Override
    public String toString() {
    	// The shared builder is cleared first, and the returned String is a new object, so later
    	// calls do not change it.
    	text.delete(0, text.length());
    	
    	// A null direction adds nothing. UP and RIGHT with A gives " UP  -> A".
    	if(dirMoveUpDown == DIRECTIONS.UP) text.append(" UP ");
    	else if(dirMoveUpDown == DIRECTIONS.DOWN) text.append(" DWN ");
    	
    	if(dirMoveSides == DIRECTIONS.LEFT) text.append(" <- ");
    	else if(dirMoveSides == DIRECTIONS.RIGHT) text.append(" -> ");
    	
    	switch(buttonPressed){
    		case A: text.append('A');
    		break;
    		case B: text.append('B');
    		break;
    		case C: text.append('C');
    		break;
    		default:
    		break;
    	}
    	
        return text.toString();
    }
}
