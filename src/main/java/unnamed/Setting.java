package unnamed;

import java.util.ArrayList;

public class Setting {

	private String name;
	private Module module;
	private String typeName;
	private String fullName;
	
	private String stringValue;
	public ArrayList options;
	
	private boolean checked;
	
	private double sliderValue;
	private double min;
	private double max;
	private boolean rounded = false;

	public Setting(String name, Module parent, String firstMode, ArrayList options) {
		this.name = name;
		this.fullName = parent.getName() + " " + name;
		this.module = parent;
		this.stringValue = firstMode;
		this.options = options;
		this.typeName = "Combo";
	}
	
	public Setting(String name, Module parent, boolean check) {
		this.name = name;
		this.fullName = parent.getName() + " " + name;
		this.module = parent;
		this.checked = check;
		this.typeName = "Check";
	}
	
	public Setting(String name, Module parent, double sliderVal, double min, double max, boolean onlyInt) {
		this.name = name;
		this.fullName = parent.getName() + " " + name;
		this.module = parent;
		this.sliderValue = sliderVal;
		this.min = min;
		this.max = max;
		this.rounded = onlyInt;
		this.typeName = "Slider";
	}
	
	public Setting(String name, Module parent) {
		this.name = name;
		this.fullName = parent.getName() + " " + name;
		this.module = parent;
		this.typeName = "Space";
	}
	
	
	public String getName() {
		return name;
	}
	
	public Module getModule() {
		return module;
	}
	
	
	//Combo Box
	public String getStringValue() {
		return stringValue;
	}
	
	public void setStringValue(String string) {
		this.stringValue = string;
	}
	
	public ArrayList getOptions() {
		return options;
	}
	
	public void setOptions(ArrayList options) {
		this.options = options;
	}
	
	public int getOptionIndex() {
		int index = 0;
		for(String s : (ArrayList<String>) getOptions()) {
			if(s.equalsIgnoreCase(getStringValue())) {
				return index;
			}
			index++;
		}
		return -42;
	}
	
	public String cycleValue() {
		int optionIndex = getOptionIndex();
		if(optionIndex == -42) {
			return (String) options.get(0);
		}else {
		    optionIndex++;
		    if(optionIndex >= options.size()) {
		    optionIndex = 0;
		    }	
		}
		return (String) options.get(optionIndex);
	}
	
	//Checkbox
	public boolean bool() {
		return checked;
	}
	
	public String getFullName() {
		return fullName;
	}
	
	public void setFullName(String renameTo) {
		this.fullName = renameTo;
	}
	
	public void setChecked(boolean check) {
		this.checked = check;
	}

	//Sliders
	public double getSliderValue() {
		if(this.rounded) {
			this.sliderValue = Math.round(sliderValue);
		}
		return sliderValue;
	}
	
	public void setSliderValue(double val) {
		this.sliderValue = val;
	}
	
	public double getMin() {
		return min;
	}
	
	public double getMax() {
		return max;
	}
	
	//Types
	public boolean isCombo() {
		return typeName.equalsIgnoreCase("Combo");
	}
	
	public boolean isCheck() {
		return typeName.equalsIgnoreCase("Check");
	}
	
	public boolean isSlider() {
		return typeName.equalsIgnoreCase("Slider");
	}
	
	public boolean isSpace() {
		return typeName.equalsIgnoreCase("Space");
	}
	
	public boolean isRounded() {
		return rounded;
	}
}
