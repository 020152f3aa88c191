/*
 * Holds one robot's name and four limb positions, links it to its neighbours through the previous
 * and next references, and opens a RobotFrame window for it when constructed. Each single-limb
 * setter rewrites all four positions through setPositions and keeps the other three values. The
 * window cannot be closed directly: closing asks for confirmation, and on yes it removes the robot
 * from main.list by its current name and disposes the window.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Robot
{
    public static Main main = new Main();
    boolean leftArm;
    boolean rightArm;
    boolean leftLeg;
    boolean rightLeg;
    String nomeRobot;
    Robot precedenteRobot;
    Robot prossimoRobot;
    RobotFrame robotFrame;
    
    Robot(boolean leftArmUp, boolean rightArmUp, boolean leftLegUp, boolean rightLegUp, String robotName, Robot previousRobot, Robot nextRobot)
    {
        this.leftArm = leftArmUp;
        this.rightArm = rightArmUp;
        this.leftLeg = leftLegUp;
        this.rightLeg = rightLegUp;
        this.nomeRobot = robotName;
        this.precedenteRobot = previousRobot;
        this.prossimoRobot = nextRobot;
        this.robotFrame = new RobotFrame(robotName);
        this.robotFrame.setSize(350, 600);
        this.robotFrame.setVisible(true);
        // Because closing does nothing by default, the listener below decides what happens: only
        // the first option, Si, deletes the robot, while No or dismissing the dialog leaves it in
        // place.
        this.robotFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        
        this.robotFrame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                if( JOptionPane.showOptionDialog(
                        robotFrame,
                        "Eliminare il robottino "+ getName() +" ?",
                        "Robottino v4.0 - Cancellazione robottino",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        new String[]{"Si", "No"},
                        "No"
                ) == 0)
                {
                    // getName is read at close time, so a robot renamed through setName is removed
                    // under its new name.
                    main.list.deleteRobot(getName());
                    robotFrame.dispose();
                }
            }
        });
    }
    
    Robot(String robotName)
    {
        // The robot starts with all limbs down, links back to the list's current last robot and
        // has no successor yet.
        this(false, false, false, false, robotName, main.list.ultimoRobot, null);
    }
    
    Robot()
    {
        this(false, false, false, false, "", main.list.ultimoRobot, null);
    }
    
    void setLA(boolean up)
    {
        // Example: with the arms down and the legs up, setLA(true) calls setPositions(true, false,
        // true, true).
        setPositions(up, rightArm, leftLeg, rightLeg);
    }
    
    void setRA(boolean up)
    {
        setPositions(leftArm, up, leftLeg, rightLeg);
    }
    
    void setLL(boolean up)
    {
        setPositions(leftArm, rightArm, up, rightLeg);
    }
    
    void setRL(boolean up)
    {
        setPositions(leftArm, rightArm, leftLeg, up);
    }
    
    void setPositions(boolean leftArmUp, boolean rightArmUp, boolean leftLegUp, boolean rightLegUp)
    {
        leftArm = leftArmUp;
        rightArm = rightArmUp;
        leftLeg = leftLegUp;
        rightLeg = rightLegUp;
    }
    
    void setName(String robotName)
    {
        nomeRobot = robotName;
    }
    
    boolean getLA()
    {
        return leftArm;
    }
    
    boolean getRA()
    {
        return rightArm;
    }
    
    boolean getLL()
    {
        return leftLeg;
    }
    
    boolean getRL()
    {
        return rightLeg;
    }
    
    String getName()
    {
        return nomeRobot;
    }
    
    Robot getNext()
    {
        return prossimoRobot;
    }
}
