/*
 * Provides the window for one robot: a RobotPanel that shows it and a menu bar whose items all
 * lead to esegui. Each handler finds its robot with main.list.getRobot(getTitle()), so the window
 * title is the key that ties the frame to the robot in the list. Each action ends with setImages
 * and a repaint of the panel and the frame. The menu items raise, lower or toggle single limbs,
 * rename, duplicate or delete the robot, show image sequences, report the limb positions, or run a
 * timed dance through fixed poses.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public class RobotFrame extends JFrame implements ActionListener
{
    /**
     * Each window has its own copy counter, dance step, panel, timer and menus; only main is
     * shared.
     */
    public int numeroCopie, i;
    public static Main main;
    /**
     * Draws the robot; it receives the name at construction and is refreshed through setImages
     * after each action.
     */
    public RobotPanel robotPanel;
    /**
     * Drives the dance; a new Timer is stored here each time Balla is chosen.
     */
    public Timer timer;
    public JMenuBar barraMenu;
    public JMenu file, modifica, azioni, info, raMenu, laMenu, rlMenu, llMenu;
    public JMenuItem raonMenuItem, raoffMenuItem, rachangeMenuItem, laonMenuItem, laoffMenuItem, lachangeMenuItem, rlonMenuItem, rloffMenuItem, rlchangeMenuItem, llonMenuItem, lloffMenuItem, llchangeMenuItem, rinomina, elimina, duplica, birra, balla, esplodi, informazioni;

    /**
     * The title set here is the robot's name and becomes the lookup key that esegui uses.
     */
    RobotFrame(String robotName)
    {
        super(robotName);
        
        // Counts the duplicates made from this window, so each proposed copy name gets the next
        // number.
        this.numeroCopie = 0;
        this.robotPanel = new RobotPanel(robotName);
        
        this.rinomina = new JMenuItem("Cambia nome");
        this.elimina = new JMenuItem("Elimina");
        this.duplica = new JMenuItem("Duplica robot");
        this.birra = new JMenuItem("Birra");
        this.balla = new JMenuItem("Balla");
        this.esplodi = new JMenuItem("Esplodi");
        this.informazioni = new JMenuItem("Informazioni");
        // Each limb has three items: Alza sets it up, Abbassa sets it down and Cambia posizione
        // toggles it. The item objects are distinct even where their labels match, which is what
        // lets esegui tell them apart by source.
        this.raonMenuItem = new JMenuItem("Alza");
        this.laonMenuItem = new JMenuItem("Alza");
        this.rlonMenuItem = new JMenuItem("Alza");
        this.llonMenuItem = new JMenuItem("Alza");
        this.raoffMenuItem = new JMenuItem("Abbassa");
        this.laoffMenuItem = new JMenuItem("Abbassa");
        this.rloffMenuItem = new JMenuItem("Abbassa");
        this.lloffMenuItem = new JMenuItem("Abbassa");
        this.rachangeMenuItem = new JMenuItem("Cambia posizione");
        this.lachangeMenuItem = new JMenuItem("Cambia posizione");
        this.rlchangeMenuItem = new JMenuItem("Cambia posizione");
        this.llchangeMenuItem = new JMenuItem("Cambia posizione");
        
        // Every item shares this frame as its listener, so actionPerformed receives all menu
        // events and esegui dispatches them by comparing the event source with each field.
        this.rinomina.addActionListener(this);
        this.elimina.addActionListener(this);
        this.duplica.addActionListener(this);
        this.birra.addActionListener(this);
        this.balla.addActionListener(this);
        this.esplodi.addActionListener(this);
        this.informazioni.addActionListener(this);
        this.raonMenuItem.addActionListener(this);
        this.raoffMenuItem.addActionListener(this);
        this.rachangeMenuItem.addActionListener(this);
        this.laonMenuItem.addActionListener(this);
        this.laoffMenuItem.addActionListener(this);
        this.lachangeMenuItem.addActionListener(this);
        this.rlonMenuItem.addActionListener(this);
        this.rloffMenuItem.addActionListener(this);
        this.rlchangeMenuItem.addActionListener(this);
        this.llonMenuItem.addActionListener(this);
        this.lloffMenuItem.addActionListener(this);
        this.llchangeMenuItem.addActionListener(this);
        
        this.raMenu = new JMenu("Braccio destro");
        this.raMenu.add(this.raonMenuItem);
        this.raMenu.add(this.raoffMenuItem);
        this.raMenu.add(this.rachangeMenuItem);
        
        this.laMenu = new JMenu("Braccio sinistro");
        this.laMenu.add(this.laonMenuItem);
        this.laMenu.add(this.laoffMenuItem);
        this.laMenu.add(this.lachangeMenuItem);
        
        this.rlMenu = new JMenu("Gamba destra");
        this.rlMenu.add(this.rlonMenuItem);
        this.rlMenu.add(this.rloffMenuItem);
        this.rlMenu.add(this.rlchangeMenuItem);
        
        this.llMenu = new JMenu("Gamba sinistra");
        this.llMenu.add(this.llonMenuItem);
        this.llMenu.add(this.lloffMenuItem);
        this.llMenu.add(this.llchangeMenuItem);
        
        this.modifica = new JMenu("Modifica");
        this.modifica.add(this.raMenu);
        this.modifica.add(this.laMenu);
        this.modifica.add(this.rlMenu);
        this.modifica.add(this.llMenu);
        
        this.file = new JMenu("File");
        this.file.add(this.rinomina);
        this.file.add(this.duplica);
        this.file.add(this.elimina);
        
        this.azioni = new JMenu("Azioni");
        this.azioni.add(this.birra);
        this.azioni.add(this.balla);
        this.azioni.add(this.esplodi);
        
        this.info = new JMenu("?");
        this.info.add(this.informazioni);
        
        this.barraMenu = new JMenuBar();
        this.barraMenu.add(this.file);
        this.barraMenu.add(this.azioni);
        this.barraMenu.add(this.modifica);
        this.barraMenu.add(this.info);
        this.setJMenuBar(this.barraMenu);
        
        // The panel fills the frame's content area.
        this.add(this.robotPanel);
    }
    
    /**
     * Forwards every menu event to esegui, which holds all the handling.
     */
    public void actionPerformed(ActionEvent e)
    {
        esegui(e);
    }
    
    /**
     * Tests the source against the limb, rename, delete, duplicate, beer and dance items in one
     * else-if chain, then checks explode and info with separate ifs. Each source is a single item,
     * so at most one branch runs per event. The limb branches write the robot's boolean fields
     * directly rather than through the setters.
     */
    public void esegui(ActionEvent e)
    {
        if(e.getSource() == raonMenuItem)
        {
            main.list.getRobot(this.getTitle()).rightArm = true;
        }
        
        else if(e.getSource() == raoffMenuItem)
        {
            main.list.getRobot(this.getTitle()).rightArm = false;
        }
        
        else if(e.getSource() == rachangeMenuItem)
        {
            // For a toggle, the robot is looked up twice: once to read the current value and once
            // to store its negation.
            main.list.getRobot(this.getTitle()).rightArm = !main.list.getRobot(this.getTitle()).rightArm;
        }
        
        else if(e.getSource() == laonMenuItem)
        {
            main.list.getRobot(this.getTitle()).leftArm = true;
        }
        
        else if(e.getSource() == laoffMenuItem)
        {
            main.list.getRobot(this.getTitle()).leftArm = false;
        }
        
        else if(e.getSource() == lachangeMenuItem)
        {
            main.list.getRobot(this.getTitle()).leftArm = !main.list.getRobot(this.getTitle()).leftArm;
        }
        
        else if(e.getSource() == rlonMenuItem)
        {
            main.list.getRobot(this.getTitle()).rightLeg = true;
        }
        
        else if(e.getSource() == rloffMenuItem)
        {
            main.list.getRobot(this.getTitle()).rightLeg = false;
        }
        
        else if(e.getSource() == rlchangeMenuItem)
        {
            main.list.getRobot(this.getTitle()).rightLeg = !main.list.getRobot(this.getTitle()).rightLeg;
        }
        
        else if(e.getSource() == llonMenuItem)
        {
            main.list.getRobot(this.getTitle()).leftLeg = true;
        }
        
        else if(e.getSource() == lloffMenuItem)
        {
            main.list.getRobot(this.getTitle()).leftLeg = false;
        }
        
        else if(e.getSource() == llchangeMenuItem)
        {
            main.list.getRobot(this.getTitle()).leftLeg = !main.list.getRobot(this.getTitle()).leftLeg;
        }
        
        else if(e.getSource() == rinomina)
        {
            // The dialog proposes the current title as the default text; Cancel returns null and
            // leaves everything unchanged.
            String string = JOptionPane.showInputDialog(this, "Inserire il nuovo nome per questo robot:", this.getTitle());
            
            if(string != null)
            {
                // Order matters here: the robot is found under the old title, so setName must run
                // before setTitle. Afterwards the title and the robot name agree again and later
                // lookups keep working. The panel's name field is updated too, so the drawing
                // shows the new name.
                main.list.getRobot(this.getTitle()).setName(string);
                this.setTitle(string);
                robotPanel.nomeRobot = string;
            }
        }
        
        else if(e.getSource() == elimina)
        {
            // The options array makes index 0 Si, so only that answer deletes; No is the default
            // button.
            if( JOptionPane.showOptionDialog(
                    this,
                    "Eliminare il robottino "+ this.getTitle() +" ?",
                    "Robottino v4.1 - Cancellazione robottino",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[]{"Si", "No"},
                    "No"
            ) == 0)
            {
                // Deletion happens before dispose and uses the title while the frame still holds
                // it.
                main.list.deleteRobot(this.getTitle());
                this.dispose();
            }
        }
        
        else if(e.getSource() == duplica)
        {
            // numeroCopie is raised before the dialog, so the first duplicate of Robot 1 is
            // proposed as Robot 1 #1 and the second as Robot 1 #2; a cancelled dialog still uses
            // up a number.
            String string = JOptionPane.showInputDialog(this, "Inserire il nome per il nuovo robot:", this.getTitle() +" #"+ ++numeroCopie);
            
            // Passes this robot's left arm, right arm, left leg and right leg values, plus the
            // chosen name, to newRobot.
            if(string != null)
                main.list.newRobot(main.list.getRobot(this.getTitle()).leftArm, main.list.getRobot(this.getTitle()).rightArm, main.list.getRobot(this.getTitle()).leftLeg, main.list.getRobot(this.getTitle()).rightLeg, string);
        }
        
        else if(e.getSource() == birra)
        {
            // Each showMessageDialog is modal, so the five images and the two messages appear one
            // after another, each waiting to be closed. The images are loaded from the classpath
            // through the system class loader.
            JOptionPane.showMessageDialog(this, "", "Robottino v4.1", JOptionPane.PLAIN_MESSAGE, new ImageIcon(ClassLoader.getSystemResource("img/birra5.gif")));
            JOptionPane.showMessageDialog(this, "", "Robottino v4.1", JOptionPane.PLAIN_MESSAGE, new ImageIcon(ClassLoader.getSystemResource("img/birra1.jpg")));
            JOptionPane.showMessageDialog(this, "", "Robottino v4.1", JOptionPane.PLAIN_MESSAGE, new ImageIcon(ClassLoader.getSystemResource("img/birra2.jpg")));
            JOptionPane.showMessageDialog(this, "", "Robottino v4.1", JOptionPane.PLAIN_MESSAGE, new ImageIcon(ClassLoader.getSystemResource("img/birra3.jpg")));
            JOptionPane.showMessageDialog(this, "", "Robottino v4.1", JOptionPane.PLAIN_MESSAGE, new ImageIcon(ClassLoader.getSystemResource("img/birra4.jpg")));
            JOptionPane.showMessageDialog(this, "Che bevuta!", "Robottino v4.1", JOptionPane.PLAIN_MESSAGE);
            JOptionPane.showMessageDialog(this, "Buuuuuuurp!", "Robottino v4.1", JOptionPane.PLAIN_MESSAGE);
            // After the sequence, the panel's body image is replaced with img/robot.gif, and the
            // refresh at the end of esegui redraws it.
            robotPanel.body = new ImageIcon(ClassLoader.getSystemResource("img/robot.gif"));
        }
        
        else if(e.getSource() == balla)
        {
            // Resets this window's step counter.
            i = 0;
            // Every dance starts with all limbs down, so cases 1 and 3, which change only one arm,
            // build on that pose.
            main.list.getRobot(this.getTitle()).setPositions(false, false ,false, false);
            // Dance: one step every 250 ms, the timer stops after the last step
            timer = new Timer(250, new ActionListener()
            {
                // Each tick advances i by one and applies the pose for that step. setPositions
                // takes left arm, right arm, left leg, right leg, so case 6 (true, true, false,
                // false) raises both arms with the legs down.
                public void actionPerformed(ActionEvent e)
                {
                    i++;
                    
                    // Empty cases such as 2, 4, 16, 24 and 25 hold the previous pose for one more
                    // 250 ms tick.
                    switch(i)
                    {
                        case 1: main.list.getRobot(getTitle()).setRA(true);
                                break;
                        case 2: break;
                                
                        case 3: main.list.getRobot(getTitle()).setLA(true);
                                break;
                                
                        case 4: break;
                                
                        case 5: main.list.getRobot(getTitle()).setPositions(false, false, false, true);
                                break;
                                
                        case 6: main.list.getRobot(getTitle()).setPositions(true, true, false, false);
                                break;
                                
                        case 7: main.list.getRobot(getTitle()).setPositions(false, false, true, false);
                                break;
                                
                        case 8: main.list.getRobot(getTitle()).setPositions(true, true, false, false);
                                break;
                                
                        case 9: main.list.getRobot(getTitle()).setPositions(true, false, false, true);
                                break;
                                
                        case 10: main.list.getRobot(getTitle()).setPositions(false, false, false, false);
                                 break;
                                 
                        case 11: main.list.getRobot(getTitle()).setPositions(true, false, false, true);
                                 break;
                                 
                        case 12: main.list.getRobot(getTitle()).setPositions(false, true, true, false);
                                 break;
                                 
                        case 13: main.list.getRobot(getTitle()).setPositions(false, false, false, false);
                                 break;
                                 
                        case 14: main.list.getRobot(getTitle()).setPositions(false, true, true, false);
                                 break;
                                 
                        case 15: main.list.getRobot(getTitle()).setPositions(false, false, false, false);
                                 break;
                                 
                        case 16: break;
                                
                        case 17: main.list.getRobot(getTitle()).setPositions(false, false, true, false);
                                 break;
                                
                        case 18: main.list.getRobot(getTitle()).setPositions(false, false, false, true);
                                 break;
                                
                        case 19: main.list.getRobot(getTitle()).setPositions(false, false, true, false);
                                 break;
                                
                        case 20: main.list.getRobot(getTitle()).setPositions(false, false, false, true);
                                 break;
                                
                        case 21: main.list.getRobot(getTitle()).setPositions(false, false, true, false);
                                 break;
                                
                        case 22: main.list.getRobot(getTitle()).setPositions(false, false, false, true);
                                 break;
                                
                        case 23: main.list.getRobot(getTitle()).setPositions(true, true, true, true);
                                 break;
                                 
                        case 24: break;
                        
                        case 25: break;
                        
                        case 26: main.list.getRobot(getTitle()).setPositions(false, false, false, false);
                                 break;
                                
                        // Step 27 shows two modal dialogs from inside the timer callback before
                        // the step completes.
                        case 27: JOptionPane.showMessageDialog(RobotFrame.this, "Cha fatica!", "Robottino v4.1", JOptionPane.PLAIN_MESSAGE);
                                 JOptionPane.showMessageDialog(RobotFrame.this, RobotFrame.this.getTitle() +" \u00e8 tornato alla posizione di partenza", "Robottino v4.1", JOptionPane.PLAIN_MESSAGE);
                                 break;
                                
                        // The first value past 27 is 28, reached about 7 seconds after start (28 ×
                        // 250 ms); that tick stops the timer, and the refresh below still runs
                        // once more.
                        default: timer.stop();
                    }
                    
                    // Every tick, including the one that stops the timer, calls setImages and
                    // repaints the panel and the frame, so each pose becomes visible.
                    robotPanel.setImages();
                    robotPanel.repaint();    
                    RobotFrame.this.repaint();
                }
            });
            
            // start returns at once and the first tick comes after the 250 ms delay, so esegui
            // finishes and runs its refresh before any dance pose is applied.
            timer.start();
        }
        
        if(e.getSource() == esplodi)
        {
            // The name is captured before deletion and dispose so it can be used in the final
            // message.
            String stringa = this.getTitle();
            main.list.deleteRobot(this.getTitle());
            this.dispose();
            
            // These dialogs have no parent because this frame has just been disposed.
            JOptionPane.showMessageDialog(null, "", "Robottino v4.1", JOptionPane.PLAIN_MESSAGE, new ImageIcon(ClassLoader.getSystemResource("img/boom.png")));
            JOptionPane.showMessageDialog(null, stringa +" si \u00e8 autodistrutto!", "Robottino v4.1", JOptionPane.WARNING_MESSAGE);
        }
        
        if(e.getSource() == informazioni)
        {
            // Builds one line per limb in the order right arm, left arm, right leg, left leg, each
            // reading alzato/alzata when the flag is true and abbassato/abbassata otherwise. For
            // example, a robot with only the right leg up lists Gamba destra: alzata and the other
            // three as lowered.
            String testo = this.getTitle() +":\n\n";
            
            if(main.list.getRobot(this.getTitle()).rightArm)
                testo += "Braccio destro: alzato\n";
            
            else
                testo += "Braccio destro: abbassato\n";
            
            if(main.list.getRobot(this.getTitle()).leftArm)
                testo += "Braccio sinistro: alzato\n";
            
            else
                testo += "Braccio sinistro: abbassato\n";
            
            if(main.list.getRobot(this.getTitle()).rightLeg)
                testo += "Gamba destra: alzata\n";
            
            else
                testo += "Gamba destra: abbassata\n";
            
            if(main.list.getRobot(this.getTitle()).leftLeg)
                testo += "Gamba sinistra: alzata\n";
            
            else
                testo += "Gamba sinistra: abbassata\n";
            
            JOptionPane.showMessageDialog(this, testo, "Robottino - v4.1", JOptionPane.INFORMATION_MESSAGE);
        }
        
        // The robot may already have been deleted at this point
        try
        {
            // Runs after every event, including ones that changed nothing, so the panel is redrawn
            // after each action.
            robotPanel.setImages();
            robotPanel.repaint();
            this.repaint();
        }
        
        catch(NullPointerException ex) {}
    }
}
