/*
 * Keeps a list within a fixed size, five by default. addToLast drops the first element when the
 * list grows past the limit, and addToFirst drops the element past the limit. Only these methods
 * enforce the cap.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import java.util.ArrayList;

public class ArrayListLimited<E> extends ArrayList<E> {
	
	private int max;
	
	public ArrayListLimited(){
		this(5);
	}
	
	public ArrayListLimited(int maxSize){
		super(maxSize);
		max = maxSize;
	}
	
	public boolean addToLast(E e){
		if(size() >= max){
			super.remove(0);
		}
		return super.add(e);
	}
	
	public void addToLast(int location, E object){
		super.add(location, object);
		if(size() > max){
			super.remove(0);
		}
	}
	
	public boolean addToFirst(E e){
		addToFirst(0,e);
		return true;
	}
	
	public void addToFirst(int location, E object){
		super.add(location, object);
		if(size() > max){
			super.remove(max);
		}
	}
	
}
