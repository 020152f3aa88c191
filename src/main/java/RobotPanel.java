import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Robot panel class
 * 
 * This class represets the panel that displays a robot.
 */

public class RobotPanel extends JPanel {

     /**
      * Each panel has its own robot name, icon set and offset set.
      */
     public String nomeRobot;
     /**
      * Never assigned: Main's list is static, so main.list reaches the shared list.
      */
     public static Main main;
     public ImageIcon ra,la,rl,ll,body; //right arm, left arm, right leg, left leg e body
     public int rax, ray, lax, lay, rlx, rly, llx, lly;
     
     /**
      * Starts with all four limbs in the "off" images at their off positions, matching the else
      * branches of setImages.
      */
     RobotPanel(String n){
         nomeRobot = n;
         rax = 66;
         ray = 248;
         lax = 225;
         lay = 242;
         rlx = 84;
         rly = 367;
         llx = 148;
         lly = 367;
         
         // Images are loaded from the classpath under img/, so the gif files must be packaged with
         // the classes.
         body = new ImageIcon(ClassLoader.getSystemResource("img/robot.gif"));
         ra   = new ImageIcon(ClassLoader.getSystemResource("img/raoff.gif"));
         la   = new ImageIcon(ClassLoader.getSystemResource("img/laoff.gif"));
         rl   = new ImageIcon(ClassLoader.getSystemResource("img/rloff.gif"));
         ll   = new ImageIcon(ClassLoader.getSystemResource("img/lloff.gif"));
     }
        
        /**
         * Draws the body first so the limbs are painted over it.
         */
        public void paint(Graphics g){
            
            super.paint(g);         
            body.paintIcon(this, g, 100, 60);
            ra.paintIcon(this, g, rax, ray);
            la.paintIcon(this, g, lax, lay);
            rl.paintIcon(this, g, rlx, rly);
            ll.paintIcon(this, g, llx, lly);
                 
        }
    
    /**
     * Sets the image icons of the arms and legs of the robot
     * according to the value of the robot's attributes
     */
     public void  setImages(){
         if(main.list.getRobot(nomeRobot).rightArm==true){
                ra = new ImageIcon(ClassLoader.getSystemResource("img/raon.gif"));
                // The raised arm image sits higher, so its y drops from 248 to 128.
                rax = 68;
                ray = 128;       
             }
         else{
             ra = new ImageIcon(ClassLoader.getSystemResource("img/raoff.gif"));
             rax = 66;
             ray = 248;
             }
         if(main.list.getRobot(nomeRobot).leftArm==true){
                la = new ImageIcon(ClassLoader.getSystemResource("img/laon.gif"));
                lax = 224;
                lay = 118;      
             }
         else {
             la = new ImageIcon(ClassLoader.getSystemResource("img/laoff.gif"));
             lax = 225;
             lay = 242;
             }
         if(main.list.getRobot(nomeRobot).rightLeg==true){
                rl = new ImageIcon(ClassLoader.getSystemResource("img/rlon.gif"));
                rlx = 84;
                 rly = 356;       
             }
         else {
             rl = new ImageIcon(ClassLoader.getSystemResource("img/rloff.gif"));
             rlx = 84;
             rly = 367;
            }
         
         if(main.list.getRobot(nomeRobot).leftLeg==true){
                ll = new ImageIcon(ClassLoader.getSystemResource("img/llon.gif"));
                llx = 140; 
                lly = 363;     
             }
         else{
             ll = new ImageIcon(ClassLoader.getSystemResource("img/lloff.gif"));
             llx = 148;
             lly = 367;
            }
     }
        
    }
