/**
 * Doubly linked list of the robots, through Robot's precedenteRobot and prossimoRobot links.
 */
public class RobotList
{
    Robot primoRobot;
    Robot ultimoRobot;
    
    /**
     * Creates a robot with all limbs lowered and appends it at the tail.
     */
    void newRobot(String name)
    {
        this.append(new Robot(name));
    }
    
    /**
     * Creates a robot with the given limb positions, appends it at the tail and shows that pose in
     * its window.
     */
    void newRobot(boolean leftArm, boolean rightArm, boolean leftLeg, boolean rightLeg, String name)
    {
        // The current tail goes in as the new robot's previous link, and its next link is null,
        // before append makes it the tail.
        Robot robot = new Robot(leftArm, rightArm, leftLeg, rightLeg, name, this.ultimoRobot, null);
        this.append(robot);
        robot.robotFrame.robotPanel.setImages();
        robot.robotFrame.repaint();
    }
    
    /**
     * Links a robot, whose previous link is already the current last robot, at the tail.
     */
    private void append(Robot robot)
    {
        if(this.ultimoRobot == null)
            this.primoRobot = robot;
        
        else
            this.ultimoRobot.prossimoRobot = robot;
        
        // This is set only after the old tail, if any, has been linked forward to the new robot.
        this.ultimoRobot = robot;
    }
    
    /**
     * Returns the first robot with the given name, or null when there is none.
     */
    Robot getRobot(String name)
    {
        for(Robot robot = this.primoRobot; robot != null; robot = robot.getNext())
        {
            if(robot.getName().equals(name))
                return robot;
        }
        
        return null;
    }
    
    /**
     * Unlinks the first robot with the given name; an unknown name changes nothing.
     */
    void deleteRobot(String name)
    {
        Robot robot = this.getRobot(name);
        
        if(robot == null)
            return;
        
        // The removed robot keeps its own links; only its neighbours and the list ends are
        // rewired.
        if(robot.precedenteRobot == null)
            this.primoRobot = robot.prossimoRobot;
        
        else
            robot.precedenteRobot.prossimoRobot = robot.prossimoRobot;
        
        // With a single robot, both branches reset an end, so primoRobot and ultimoRobot both
        // become null.
        if(robot.prossimoRobot == null)
            this.ultimoRobot = robot.precedenteRobot;
        
        else
            robot.prossimoRobot.precedenteRobot = robot.precedenteRobot;
    }
}
