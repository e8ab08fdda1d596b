package unnamed;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class ConsoleLogger
{
	
	public static void logInfo(String message,String level) {
		logMessage(message, level,Atmosphere.instance.name);
	}
	public static void logMessage(String message,String level,String name) {
		DateTimeFormatter fmt = DateTimeFormatter.ofPattern("HH:mm:ss");
        String time = fmt.format(LocalDateTime.now());
		
        if(level.equalsIgnoreCase("ERROR")) {
        	System.err.println("["+time+"] "+"["+name+"/"+level+"]: "+message);
        }else {
        	System.out.println("["+time+"] "+"["+name+"/"+level+"]: "+message);
        }
	}
}
