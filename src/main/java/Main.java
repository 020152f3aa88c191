import javax.swing.JFrame;

/**
 * Starts the program. Frame and Robot each build their own Main, so the main window, the robot
 * counter and the robot list are static fields that every Main reference shares.
 */
public class Main
{
    public static Frame frame;
    public static int robots;
    public static RobotList list = new RobotList();
    
    /**
     * Builds the main window, gives it a size, makes its close button end the program and shows
     * it.
     */
    public static void main(String[] args)
    {
        frame = new Frame();
        frame.setSize(400, 300);
        // EXIT_ON_CLOSE ends the whole JVM, so closing the main window also closes every robot
        // window.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }
}
