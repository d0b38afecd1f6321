/*
 * A raw Supplier that builds a class_5250 once in its constructor and returns that same object
 * from each get call.
 */
package jalmetec.lifeseries.util;

import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class TextSupplier implements Supplier{

    private class_5250 text;

    @Override
    public Object get() {
        return text;
    }

    /**
     * With args, the text is built through method_43469; without them, through method_43471.
     */
    public TextSupplier(String text,Object args){
        this.text = class_2561.method_43469(text,args);
    }

    public TextSupplier(String text){
        this.text=class_2561.method_43471(text);
    }

}
