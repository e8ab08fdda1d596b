package unnamed;

public class DeveloperRegistry {
}
